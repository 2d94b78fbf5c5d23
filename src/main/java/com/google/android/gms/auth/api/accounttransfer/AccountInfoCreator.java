/*
 * Rebuilds a zzu from a SafeParcel. Each field header read from the parcel is dispatched on its id
 * to the matching reader: an int, a nested zzw read with zzw.CREATOR, or one of three strings.
 * Each id found is added to a set, so the result records which fields the parcel actually carried.
 * Anything unset stays 0 or null.
 */
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        HashSet hashSet = new HashSet();
        zzw transferInfo = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast takes the low 16 bits of the header as the field id, so the id selects
            // the case and the full header is still passed to each reader.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    hashSet.add(1);
                    break;
                case 2:
                    transferInfo = SafeParcelReader.createParcelable(parcel, readInt, zzw.CREATOR);
                    hashSet.add(2);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, readInt);
                    hashSet.add(3);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    hashSet.add(4);
                    break;
                case 5:
                    str3 = SafeParcelReader.createString(parcel, readInt);
                    hashSet.add(5);
                    break;
                default:
                    // Unknown ids are consumed and not added to the set, so newer writers can add
                    // fields without breaking this reader.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The set comes first and the values follow in id order 1 to 5; id 1 is the int.
        return new zzu(hashSet, i, transferInfo, str, str2, str3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzu[i];
    }
}
