package com.google.android.gms.internal.firebase_auth_api;

/** Stand-in for a type of Firebase Authentication's internals, which no registry serves (a character matcher that trims split parts). */
public class zzl {
    public boolean a() {
        return false;
    }
}
