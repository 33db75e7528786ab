package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (a malformed-media error). */
public class zzaha extends Exception {
    public zzaha(String message, Throwable cause) {
        super(message, cause);
    }

    public static zzaha b(String message, Throwable cause) {
        return new zzaha(message, cause);
    }
}
