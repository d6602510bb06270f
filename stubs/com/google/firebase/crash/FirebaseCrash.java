package com.google.firebase.crash;

import android.util.Log;

/**
 * Stand-in for the crash-report service, which is not rebuilt here: reports and logs go to the
 * Android log.
 */
public class FirebaseCrash {
    private static final String TAG = "FirebaseCrash";

    public static void report(Throwable throwable) {
        Log.e(TAG, "report", throwable);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
