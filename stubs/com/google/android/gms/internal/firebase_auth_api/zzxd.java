package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a type of Firebase Authentication's internals, which no registry serves (a parcelled provider token). */
public class zzxd implements Parcelable {
    public static final Parcelable.Creator<zzxd> CREATOR = new Parcelable.Creator<zzxd>() {
        @Override
        public zzxd createFromParcel(Parcel parcel) {
            return new zzxd();
        }

        @Override
        public zzxd[] newArray(int size) {
            return new zzxd[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
