// Stand-in for Firebase Crashlytics, a crash-reporting service that can't be had here (no
// Firebase project, no network): it keeps the user id and writes recorded exceptions to the
// Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private volatile String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void recordException(Throwable throwable) {
        Log.e("Crashlytics", "user " + userId, throwable);
    }
}
