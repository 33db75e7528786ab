package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (a result holder). */
public class zzcxg {
    public Object value;
    public boolean done;

    public Object d() {
        return value;
    }

    public void a() {
        done = true;
    }
}
