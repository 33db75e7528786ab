package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (error mapping). */
public class zzfbm {
    /** The ad error a throwable stands for. */
    public static zzbcz a(Throwable error) {
        if (error instanceof zzeeg && ((zzeeg) error).error != null) return ((zzeeg) error).error;
        zzbcz result = new zzbcz();
        result.q = error instanceof zzeeg ? ((zzeeg) error).code : 0;
        return result;
    }
}
