package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;

import parcelio.ParcelReader;

public final class DeviceMetaDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Builds a DeviceMetaData. Fields that are not sent default to 0 or false, and unknown ids
        // are skipped.
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        long longValue = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id. For example, 0x00080003 reads
            // longValue.
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    firstFlag = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    longValue = ParcelReader.readLong(parcel, readInt);
                    break;
                case 4:
                    secondFlag = ParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The argument order differs from the id order. Id 2 and id 4, both flags, come before id
        // 3, the long.
        return new DeviceMetaData(i, firstFlag, secondFlag, longValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DeviceMetaData[i];
    }
}
