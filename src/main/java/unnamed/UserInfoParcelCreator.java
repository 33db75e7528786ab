/*
 * Rebuilds a Firebase Auth zze object from a safe-parcel. Fields are read by numeric id in
 * whatever order they appear, and any field that is absent stays null. ensureAtEnd checks that
 * reading stopped exactly at the object's end before the seven values are passed on.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzxd;
import com.google.firebase.auth.zze;

public final class UserInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String providerId = null;
        String idToken = null;
        String accessToken = null;
        zzxd token = null;
        String email = null;
        String pendingToken = null;
        String secret = null;
        // End position of this object's data; the loop reads field headers until the parcel
        // position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    providerId = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    idToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    accessToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    // Field 4 is a nested parcelable, read through zzxd's own creator.
                    token = SafeParcelReader.createParcelable(parcel, header, zzxd.CREATOR);
                    break;
                case 5:
                    email = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    pendingToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    secret = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skips fields with ids outside 1 to 7 by their declared size, so the reader
                    // stays aligned on the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zze(providerId, idToken, accessToken, token, email, pendingToken, secret);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zze[i];
    }
}
