package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzxd;
import com.google.firebase.auth.zze;

/**
 * Reads a safe-parcel into zze. Field ids 1–7 fill the constructor arguments in that order, and id
 * 4 is a nested zzxd.
 */
public final class UserInfoParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String field1 = null;
        String field2 = null;
        String field3 = null;
        zzxd field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The loop stops once the parcel position reaches end.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // A repeated id overwrites the earlier value. Any id that is absent leaves its
            // argument null.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.createParcelable(parcel, header, zzxd.CREATOR);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Ids other than 1–7 go here, so the loop continues past fields it does not
                    // know.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zze(field1, field2, field3, field4, field5, field6, field7);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zze[i];
    }
}
