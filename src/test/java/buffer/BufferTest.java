package buffer;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;

import org.junit.Test;

public class BufferTest {
    @Test
    public void byteArrayResourceHandsOutTheSameArray() {
        byte[] bytes = new byte[1024];
        ByteArrayResource r = new ByteArrayResource(bytes);
        assertSame(bytes, r.get());
        assertEquals(1024, r.getSize());
        assertEquals(byte[].class, r.getResourceClass());
        r.recycle();
        assertSame(bytes, r.get());
    }

    @Test
    public void nullArrayIsRejected() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> new ByteArrayResource(null));
        assertEquals("Argument must not be null", e.getMessage());
    }

    @Test
    public void rewinderResetsPositionOnly() throws Exception {
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.position(5).limit(6);
        ByteBufferRewinder.Factory f = new ByteBufferRewinder.Factory();
        assertEquals(ByteBuffer.class, f.getDataClass());
        ByteBuffer out = f.build(buf).rewindAndGet();
        assertSame(buf, out);
        assertEquals(0, out.position());
        assertEquals(6, out.limit());
    }
}
