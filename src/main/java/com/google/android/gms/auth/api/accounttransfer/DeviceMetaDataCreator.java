/*
 * Rebuilds a DeviceMetaData from a SafeParcel: an int for id 1, booleans for ids 2 and 4, and a
 * long for id 3. Unlike the other creators, it keeps no set of present ids, so a missing field
 * cannot be told apart from one written as 0 or false. Unknown ids are skipped.
 */
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceMetaDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        long longValue = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id; for example, a header of
            // 0x00040004 reaches case 4, the second flag.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    firstFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    longValue = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 4:
                    secondFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Ensures every byte up to end was consumed, even when unknown fields were skipped.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow the id order: id 2, a flag, then id 3, the long, then id 4, the
        // second flag.
        return new DeviceMetaData(i, firstFlag, longValue, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        // Lets Parcel allocate a DeviceMetaData array of the requested length for bulk reads.
        return new DeviceMetaData[i];
    }
}
