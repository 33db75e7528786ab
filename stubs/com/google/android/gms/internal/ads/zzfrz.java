package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (a future callback). */
public interface zzfrz {
    void b(Object result);

    void a(Throwable error);
}
