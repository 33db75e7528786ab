/*
 * Parcelable creator that reads zzavh objects back from a parcel and allocates typed arrays of
 * them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzavh;

public final class PayloadParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzavh(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzavh[i];
    }
}
