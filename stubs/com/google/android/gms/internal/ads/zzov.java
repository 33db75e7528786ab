package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (track output utilities). */
public class zzov {
    /** Moves up to length bytes from the input to the output; -1 at the end of the input. */
    public static int a(zzox output, zznv input, int length, boolean allowEnd) {
        return -1;
    }
}
