package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (a load error). */
public class zzeeg extends Exception {
    public final int code;
    public final zzbcz error;

    public zzeeg(int code, zzbcz error) {
        this.code = code;
        this.error = error;
    }
}
