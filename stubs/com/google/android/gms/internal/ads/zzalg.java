package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (a handler wrapper). */
public interface zzalg {
    zzalf a(int what);

    zzalf l0(int what, Object obj);

    zzalf o0(int what, int arg1, int arg2);

    boolean D(int what);

    boolean n0(int what, long uptimeMillis);

    boolean q0(Runnable runnable);

    void m0(Object token);

    void k0(int what);

    boolean E(int what);

    boolean p0(zzalf message);
}
