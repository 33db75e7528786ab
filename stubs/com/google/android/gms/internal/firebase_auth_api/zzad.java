package com.google.android.gms.internal.firebase_auth_api;

/** Stand-in for a type of Firebase Authentication's internals, which no registry serves (a splitter's options). */
public class zzad {
    public final zzl trimmer = new zzl();

    public static zzl a(zzad options) {
        return options.trimmer;
    }
}
