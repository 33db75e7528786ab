package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (a flag with its default value). */
public class zzbjd<T> {
    public final T value;

    public zzbjd(T value) {
        this.value = value;
    }
}
