package b.y.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The compiled SQLite statement as the app's hand-written Room code reaches it under its short name
 * (the framework statement, package-private in sqlite-framework): {@code b} is the served statement
 * that binds the values, {@code a()} runs it.
 */
public final class e_2 {
    public final SupportSQLiteStatement b;

    public e_2(SupportSQLiteStatement statement) {
        b = statement;
    }

    /** executeUpdateDelete. */
    public int a() {
        return b.executeUpdateDelete();
    }
}
