package e.d.e;

import e.d.e.r.j_2;

/**
 * Plain stand-in for the default FirebaseApp (short name), as CloudFunctions inlines it. There is no
 * Firebase project: the app has no options and no context, and its only component is Functions.
 */
public final class c_2 {
    private static c_2 instance;

    public final Options c = new Options();
    public final Components d = new Components();

    private c_2() {
    }

    /** getInstance of the default app. */
    public static synchronized c_2 b() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    /** Checks that the app is not deleted: it never is. */
    public void a() {
    }

    public static final class Options {
        /** The project id: none. */
        public String g;
    }

    public final class Components {
        private final j_2 functions = new j_2(c_2.this);

        public <T> T a(Class<T> type) {
            return type == j_2.class ? type.cast(functions) : null;
        }
    }
}
