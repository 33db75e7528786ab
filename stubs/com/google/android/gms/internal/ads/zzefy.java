package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (a load listener). */
public interface zzefy {
    void D5(int code, String message);

    void w3(zzbcz error);

    void h();
}
