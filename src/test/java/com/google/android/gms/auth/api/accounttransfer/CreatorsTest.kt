/*
 * Round-trips safe-parcel data through each account-transfer creator. read writes the given fields
 * inside an object header, rewinds, and parses with the creator. Fields land by field id and
 * unknown ids are skipped. Nested parcelables parse in turn, and a size that ends inside a field
 * makes every creator fail.
 */
package com.google.android.gms.auth.api.accounttransfer

import android.os.*
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreatorsTest {
    private fun <T> read(creator: Parcelable.Creator<*>, fields: (Parcel) -> Unit): T {
        val p = Parcel.obtain()
        // beginObjectHeader returns the header's start; finishObjectHeader then writes the size of
        // everything the lambda wrote after it.
        finishObjectHeader(p, beginObjectHeader(p).also { fields(p) })
        p.setDataPosition(0)
        @Suppress("UNCHECKED_CAST") return creator.createFromParcel(p) as T
    }

    @Test
    fun deviceMetaDataKeepsEachFieldInItsSlot() {
        val d = read<DeviceMetaData>(DeviceMetaDataCreator()) {
            writeInt(it, 1, 1); writeBoolean(it, 2, true); writeLong(it, 3, 42L)
            // DeviceMetaData does not read id 9, so it is skipped and id 4 after it still lands.
            writeString(it, 9, "skipped", false); writeBoolean(it, 4, false)
        }
        assertEquals(listOf(true, 42L, false), listOf(d.isLockScreenSolved, d.minAgeOfLockScreen, d.isChallengeAllowed))
        assertEquals(3, DeviceMetaDataCreator().newArray(3).size)
    }

    @Test
    fun nestedAccountDataParses() {
        val lists = read<zzs>(StringListsCreator()) { writeStringList(it, 2, listOf("a"), false) }
        val data = read<zzo>(AccountDataCreator()) {
            writeInt(it, 1, 1); writeTypedList(it, 2, listOf(zzu()), false); writeParcelable(it, 4, lists, 0, false)
        }
        assertTrue(data.toString(), data.toString().startsWith("""{"progress":{"registered":["a"],"""))
        val transfer = read<zzw>(AccountTransferCreator()) {
            writeInt(it, 1, 1); writeString(it, 2, "acct", false); writeByteArray(it, 4, byteArrayOf(7), false)
            writeParcelable(it, 6, read<DeviceMetaData>(DeviceMetaDataCreator()) { p -> writeInt(p, 1, 1) }, 0, false)
        }
        val info = read<zzu>(AccountInfoCreator()) { writeInt(it, 1, 1); writeParcelable(it, 2, transfer, 0, false); writeString(it, 3, "x", false) }
        assertEquals("{\"authenticatorInfo\":{\"accountType\":\"acct\",\"transferBytes\":\"Bw==\n\"},\"signature\":\"x\"}", info.toString())
    }

    @Test
    fun overreadFails() {
        for (c in listOf(AccountDataCreator(), AccountInfoCreator(), AccountTransferCreator(), DeviceMetaDataCreator(), StringListsCreator())) {
            val p = Parcel.obtain()
            // Layout: the header int is at 0, the size at 4, and fields start at 8. The int field
            // takes a 4-byte field header plus 4 bytes of value, so it ends at 16.
            finishObjectHeader(p, beginObjectHeader(p).also { writeInt(p, 1, 5) })
            p.setDataPosition(4)
            p.writeInt(4) // size now ends inside the field
            p.setDataPosition(0)
            val e = assertThrows(ParseException::class.java) { c.createFromParcel(p) }
            // Size 4 counted from offset 8 gives end 12, the number every creator reports.
            assertTrue(e.message, e.message!!.startsWith("Overread allowed size end=12"))
        }
    }
}
