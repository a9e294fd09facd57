package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/** Plain stand-in for Firebase Analytics: there is no Firebase project, so events go nowhere. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** logEvent: logs nothing. */
    public void a(String name, Bundle params) {
    }
}
