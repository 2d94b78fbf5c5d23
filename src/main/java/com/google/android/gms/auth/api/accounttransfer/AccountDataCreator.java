/*
 * Rebuilds a zzo from a SafeParcel by reading field headers until the object's end offset. Each
 * known id fills one local and records that id in a set of present fields. Unknown ids are skipped
 * without being recorded. Ids that never appear keep their defaults of 0 or null.
 */
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        HashSet hashSet = new HashSet();
        ArrayList arrayList = null;
        zzs stringLists = null;
        int i = 0;
        int i2 = 0;
        // end comes from the object header, so the loop reads only this object's fields and stops
        // at its boundary.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id; for example, a header
            // of 0x00080003 selects case 3.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    hashSet.add(1);
                    continue;
                case 2:
                    arrayList = SafeParcelReader.createTypedList(parcel, readInt, zzu.CREATOR);
                    hashSet.add(2);
                    continue;
                case 3:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    hashSet.add(3);
                    continue;
                case 4:
                    stringLists = SafeParcelReader.createParcelable(parcel, readInt, zzs.CREATOR);
                    hashSet.add(4);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading finished exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzo(hashSet, i, arrayList, i2, stringLists);
    }

    @Override
    public final Object[] newArray(int i) {
        // Sizes the typed array that Parcel uses for a batch of zzo objects.
        return new zzo[i];
    }
}
