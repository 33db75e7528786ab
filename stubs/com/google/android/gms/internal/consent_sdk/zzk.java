package com.google.android.gms.internal.consent_sdk;

/** Stand-in for a type of the User Messaging Platform (consent SDK), which no registry serves (a finished request and its result). */
public class zzk {
    public final Object result;

    public zzk(Object result) {
        this.result = result;
    }

    public Object a() {
        return result;
    }
}
