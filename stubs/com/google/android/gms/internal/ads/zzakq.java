package com.google.android.gms.internal.ads;

import android.os.Parcel;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (a parcelled data value). */
public class zzakq {
    public final Parcel parcel;
    public final ClassLoader loader;

    public zzakq(Parcel parcel, ClassLoader loader) {
        this.parcel = parcel;
        this.loader = loader;
    }
}
