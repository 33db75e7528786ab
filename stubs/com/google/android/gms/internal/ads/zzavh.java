package com.google.android.gms.internal.ads;

import android.os.Parcel;

/** Stand-in for a type of the Google Mobile Ads SDK's internals, which no registry serves (a parcelled payload). */
public class zzavh {
    public final Parcel parcel;

    public zzavh(Parcel parcel) {
        this.parcel = parcel;
    }
}
