package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (a response logger). */
public class zzehc {
    public zzbvv last;

    public static void c(zzehc logger, zzbvv result) {
        logger.last = result;
    }
}
