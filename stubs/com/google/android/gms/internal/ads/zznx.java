package com.google.android.gms.internal.ads;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (an output queue). */
public class zznx {
    public final java.util.List<Object> queue = new java.util.ArrayList<>();

    public void o(Object item) {
        queue.add(item);
    }
}
