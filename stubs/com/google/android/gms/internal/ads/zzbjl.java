package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (the flags). */
public class zzbjl {
    public static final zzbjd<Boolean> X5 = new zzbjd<>(false);
}
