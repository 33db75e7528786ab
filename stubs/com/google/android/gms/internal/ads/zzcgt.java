package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (the SDK's log). */
public class zzcgt {
    public static final String TAG = "Ads";

    public static void a(String message) {
        Log.d(TAG, message);
    }

    public static void c(String message) {
        Log.e(TAG, message);
    }

    public static void d(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
