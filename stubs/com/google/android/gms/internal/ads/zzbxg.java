package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (an adapter callback). */
public abstract class zzbxg {
    public abstract void u(String message);

    public abstract void E(zzbcz error);

    public abstract void y4(zzbvv result);
}
