package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (an extractor input). */
public interface zzapn {
    boolean b(byte[] target, int offset, int length, boolean allowEndOfInput) throws java.io.IOException, InterruptedException;
}
