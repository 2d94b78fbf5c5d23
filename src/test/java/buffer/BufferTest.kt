/*
 * Checks two buffer wrappers. The byte-array resource returns the very array it was given, even
 * after recycle, and rejects null. The rewinder factory hands back the same ByteBuffer with its
 * position reset.
 */
package buffer

import java.nio.ByteBuffer
import org.junit.Assert.*
import org.junit.Test

class BufferTest {
    @Test
    fun byteArrayResourceHandsOutTheSameArray() {
        val bytes = ByteArray(1024)
        val r = ByteArrayResource(bytes)
        r.recycle()
        assertSame(bytes, r.get())
        assertEquals(1024, r.size)
        assertEquals(ByteArray::class.java, r.resourceClass)
        val e = assertThrows(NullPointerException::class.java) { ByteArrayResource(null) }
        assertEquals("Argument must not be null", e.message)
    }

    @Test
    fun rewinderResetsPositionOnly() {
        val buf = ByteBuffer.allocate(8).position(5).limit(6) as ByteBuffer
        val f = ByteBufferRewinder.Factory()
        assertEquals(ByteBuffer::class.java, f.dataClass)
        val out = f.build(buf).rewindAndGet()
        assertSame(buf, out)
        // Position 5 goes to 0 while the limit stays at 6.
        assertEquals(0 to 6, out.position() to out.limit())
    }
}
