package parcel;

import app.layout.TextFormatter;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzw;

import java.util.HashSet;

import parcelio.ParcelReader;

public final class AccountTransferCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Builds a zzw. Each recognised id is recorded in hashSet, and missing fields stay 0 or
        // null.
        int end = ParcelReader.readHeader(parcel);
        HashSet hashSet = new HashSet();
        byte[] bytes = null;
        PendingIntent pendingIntent = null;
        DeviceMetaData deviceMetaData = null;
        String str = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id. For example, 0x00040005 reads
            // the PendingIntent.
            switch ((char) readInt) {
                case 1:
                    // Id 1 goes to i2 and id 3 goes to i, which is the reverse of the variable
                    // numbering.
                    i2 = ParcelReader.readInt(parcel, readInt);
                    hashSet.add(1);
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, readInt);
                    hashSet.add(2);
                    break;
                case 3:
                    i = ParcelReader.readInt(parcel, readInt);
                    hashSet.add(3);
                    break;
                case 4:
                    bytes = ParcelReader.readByteArray(parcel, readInt);
                    hashSet.add(4);
                    break;
                case 5:
                    pendingIntent = ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    hashSet.add(5);
                    break;
                case 6:
                    deviceMetaData = ParcelReader.readParcelable(parcel, readInt, DeviceMetaData.CREATOR);
                    hashSet.add(6);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Any position other than exactly end means a read crossed the object boundary, so it
        // throws instead of returning data.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException(TextFormatter.concat(end, "Overread allowed size end="), parcel);
        }
        // The argument order is i2 then str then i, which matches ids 1, 2, 3. Swapping i and i2
        // would silently exchange the two integers.
        return new zzw(hashSet, i2, str, i, bytes, pendingIntent, deviceMetaData);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzw[i];
    }
}
