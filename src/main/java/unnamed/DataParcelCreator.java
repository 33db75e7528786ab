/*
 * Parcelable creator that rebuilds zzakq objects from a parcel and allocates typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzakq;

public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzakq(parcel, null);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzakq[i];
    }
}
