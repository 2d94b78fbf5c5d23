/*
 * Rebuilds a zzs from a SafeParcel: an int at id 1 and five string lists at ids 2 to 6. Each list
 * is read whole by createStringList. A list that is absent from the parcel stays null rather than
 * becoming empty, so code reading a zzs must handle null lists. No set of present ids is kept, and
 * unknown ids are skipped.
 */
package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringListsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        ArrayList<String> list1 = null;
        ArrayList<String> list2 = null;
        ArrayList<String> list3 = null;
        ArrayList<String> list4 = null;
        ArrayList<String> list5 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header pick the case; for example, 0x00200006 reads
            // list5.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    list1 = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 3:
                    list2 = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 4:
                    list3 = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 5:
                    list4 = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 6:
                    list5 = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                default:
                    // Skipping unknown fields keeps the reader aligned with the next header.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Fails the read if the position did not land exactly on end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The lists are passed in id order, list1 for id 2 through list5 for id 6.
        return new zzs(i, list1, list2, list3, list4, list5);
    }

    @Override
    public final Object[] newArray(int i) {
        // Supplies a zzs array of the size Parcel asks for.
        return new zzs[i];
    }
}
