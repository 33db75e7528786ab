package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (an adapter and its listener). */
public class zzeef<A, L> {
    public A a;
    public L c;
}
