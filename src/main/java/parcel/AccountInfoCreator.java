package parcel;

import app.layout.TextFormatter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;

import java.util.HashSet;

import parcelio.ParcelReader;

public final class AccountInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Builds a zzu. The reads stop at end, and any id the switch does not know is skipped.
        int end = ParcelReader.readHeader(parcel);
        HashSet hashSet = new HashSet();
        zzw transferInfo = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id. For example, 0x00080003 reads
            // str.
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    // Each recognised id is added to hashSet, so zzu knows which fields were
                    // actually sent. Absent fields stay 0 or null.
                    hashSet.add(1);
                    break;
                case 2:
                    transferInfo = ParcelReader.readParcelable(parcel, readInt, zzw.CREATOR);
                    hashSet.add(2);
                    break;
                case 3:
                    str = ParcelReader.readString(parcel, readInt);
                    hashSet.add(3);
                    break;
                case 4:
                    str2 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(4);
                    break;
                case 5:
                    str3 = ParcelReader.readString(parcel, readInt);
                    hashSet.add(5);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // A final position past end means a field overran this object, so parsing fails rather
        // than returning a partly read zzu.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException(TextFormatter.concat(end, "Overread allowed size end="), parcel);
        }
        // Constructor arguments follow the id order 1 to 5. Changing either side alone shifts
        // every string into the wrong slot.
        return new zzu(hashSet, i, transferInfo, str, str2, str3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzu[i];
    }
}
