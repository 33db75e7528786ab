/*
 * Rebuilds a PhoneAuthCredential from a SafeParcel. The object header gives the end position, and
 * the loop reads one tagged field per iteration until that position is reached. Field ids 1 to 7
 * map to the constructor's arguments in the same order, and any other id is skipped, so extra
 * fields don't break decoding. Absent strings stay null and absent flags stay false. ensureAtEnd
 * then checks that reading stopped exactly at the end position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is an absolute parcel position, not a length, and the loop compares dataPosition
        // against it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String providerId = null;
        String verificationId = null;
        String smsCode = null;
        String temporaryProof = null;
        String phoneNumber = null;
        boolean isAutoRetrieval = false;
        boolean isTemporary = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The header carries both the field id and the field's size, which lets
            // skipUnknownField move past ids it does not recognise.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    providerId = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    verificationId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    isAutoRetrieval = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    smsCode = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    isTemporary = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    temporaryProof = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    phoneNumber = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PhoneAuthCredential(providerId, verificationId, isAutoRetrieval, smsCode, isTemporary, temporaryProof, phoneNumber);
    }

    @Override
    public final Object[] newArray(int size) {
        // The slots start out null and are filled by the caller.
        return new PhoneAuthCredential[size];
    }
}
