/*
 * Rebuilds a zzw from a SafeParcel. Fields are read by id: two ints, a string, a byte array, a
 * PendingIntent and a nested DeviceMetaData. The DeviceMetaData is read with its own CREATOR, so
 * its fields are parsed by DeviceMetaDataCreator. Every id that is read goes into a set passed to
 * the result. An absent field stays 0 or null.
 */
package com.google.android.gms.auth.api.accounttransfer;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountTransferCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        HashSet hashSet = new HashSet();
        byte[] bytes = null;
        PendingIntent pendingIntent = null;
        DeviceMetaData deviceMetaData = null;
        String str = null;
        // i holds id 3 and i2 holds id 1; the names do not follow id order, so check the cases
        // before reordering arguments.
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits pick the case; for example, a header of 0x00100004 is field 4,
            // the byte array.
            switch ((char) readInt) {
                case 1:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    hashSet.add(1);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    hashSet.add(2);
                    break;
                case 3:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    hashSet.add(3);
                    break;
                case 4:
                    bytes = SafeParcelReader.createByteArray(parcel, readInt);
                    hashSet.add(4);
                    break;
                case 5:
                    // Nested parcelables are read through the CREATOR of their own type, so each
                    // one consumes exactly its own encoded length.
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    hashSet.add(5);
                    break;
                case 6:
                    deviceMetaData = SafeParcelReader.createParcelable(parcel, readInt, DeviceMetaData.CREATOR);
                    hashSet.add(6);
                    break;
                default:
                    // Unrecognised ids are skipped past and left out of the set.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Fails if the read position ended anywhere other than end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // After the set, the arguments run in id order: i2 for id 1, str for id 2, i for id 3,
        // then ids 4, 5 and 6.
        return new zzw(hashSet, i2, str, i, bytes, pendingIntent, deviceMetaData);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzw[i];
    }
}
