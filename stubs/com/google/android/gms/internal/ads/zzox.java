package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (a track output). */
public interface zzox {
    void a(long timeUs, int flags, int size, int offset, Object cryptoData);

    void b(zzafv format);
}
