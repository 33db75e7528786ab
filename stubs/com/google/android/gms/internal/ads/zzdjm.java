package com.google.android.gms.internal.ads;

import java.util.Set;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (a signal handler). */
public abstract class zzdjm {
    public final zzdkn consentListener;

    public zzdjm(zzdkn consentListener, Object options) {
        this.consentListener = consentListener;
    }

    public abstract Set<zzdih<zzdbc>> e(zzdac request);

    public abstract Set<zzdih<zzdhz>> f(zzdac request);
}
