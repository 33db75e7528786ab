package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (an ad error: code q, domain s, cause t). */
public class zzbcz {
    public int q;
    public String s = "";
    public zzbcz t;
}
