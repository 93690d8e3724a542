package com.ralromex.player.util;

import android.util.Log;

/** Debug trace of the player library, written to Logcat under one tag. */
public final class Trace {
    private static final String TAG = "TvingPlayer";

    private Trace() {}

    public static void Debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void Info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void Error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
