package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (a result owner). */
public class zzelt {
    public Object result;

    public static void a(zzelt owner, Object result) {
        owner.result = result;
    }
}
