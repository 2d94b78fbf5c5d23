package com.google.android.gms.auth.api.accounttransfer;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;
import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreatorsTest {
    private static Object read(Parcelable.Creator<?> creator, Consumer<Parcel> fields) {
        Parcel p = Parcel.obtain();
        int start = beginObjectHeader(p);
        fields.accept(p);
        finishObjectHeader(p, start);
        p.setDataPosition(0);
        return creator.createFromParcel(p);
    }

    @Test
    public void deviceMetaDataKeepsEachFieldInItsSlot() {
        DeviceMetaData d = (DeviceMetaData) read(new DeviceMetaDataCreator(), p -> {
            writeInt(p, 1, 1);
            writeBoolean(p, 2, true);
            writeLong(p, 3, 42L);
            writeString(p, 9, "unknown id, skipped", false);
            writeBoolean(p, 4, false);
        });
        assertTrue(d.isLockScreenSolved());
        assertEquals(42L, d.getMinAgeOfLockScreen());
        assertFalse(d.isChallengeAllowed());
        assertEquals(3, new DeviceMetaDataCreator().newArray(3).length);
    }

    @Test
    public void nestedAccountDataParses() {
        Object o = read(new AccountDataCreator(), p -> {
            writeInt(p, 1, 1);
            writeTypedList(p, 2, List.of(new zzu()), false);
            writeParcelable(p, 4, (zzs) read(new StringListsCreator(), q -> writeStringList(q, 2, List.of("a"), false)), 0, false);
        });
        assertEquals("{\"progress\":{\"registered\":[\"a\"],\"success\":null,\"failed\":null,\"in_progress\":null,\"escrowed\":null},"
                + "\"authenticatorData\":[{}]}", o.toString());
        assertEquals(2, new AccountDataCreator().newArray(2).length);
        Object info = read(new AccountInfoCreator(), p -> {
            writeInt(p, 1, 1);
            writeParcelable(p, 2, (zzw) read(new AccountTransferCreator(), q -> {
                writeInt(q, 1, 1);
                writeString(q, 2, "acct", false);
                writeByteArray(q, 4, new byte[] {7}, false);
                writeParcelable(q, 6, (DeviceMetaData) read(new DeviceMetaDataCreator(), r -> writeInt(r, 1, 1)), 0, false);
            }), 0, false);
            writeString(p, 3, "x", false);
        });
        assertEquals("{\"authenticatorInfo\":{\"accountType\":\"acct\",\"transferBytes\":\"Bw==\n\"},\"signature\":\"x\"}", info.toString());
    }

    @Test
    public void overreadFails() {
        for (Parcelable.Creator<?> c : List.of(new AccountDataCreator(), new AccountInfoCreator(), new AccountTransferCreator(),
                new DeviceMetaDataCreator(), new StringListsCreator())) {
            Parcel p = Parcel.obtain();
            int start = beginObjectHeader(p);
            writeInt(p, 1, 5);
            finishObjectHeader(p, start);
            p.setDataPosition(4);
            p.writeInt(4); // object size shrunk below the field just written
            p.setDataPosition(0);
            SafeParcelReader.ParseException e = assertThrows(SafeParcelReader.ParseException.class, () -> c.createFromParcel(p));
            assertTrue(e.getMessage(), e.getMessage().startsWith("Overread allowed size end=12"));
        }
    }
}
