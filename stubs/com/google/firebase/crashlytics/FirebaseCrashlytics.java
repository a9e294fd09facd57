package com.google.firebase.crashlytics;

/** Plain stand-in for Firebase Crashlytics: there is no Firebase project, so keys go nowhere. */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Dropped; Crashlytics adds it to crash reports.
     */
    public void setCustomKey(String key, int value) {
    }

    public void setCustomKey(String key, float value) {
    }
}
