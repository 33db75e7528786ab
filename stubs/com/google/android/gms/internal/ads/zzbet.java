package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (the flag reader). */
public class zzbet {
    public static final zzbet instance = new zzbet();

    public static zzbet c() {
        return instance;
    }

    /** A flag's value: its default here. */
    public <T> T c(zzbjd<T> flag) {
        return flag.value;
    }
}
