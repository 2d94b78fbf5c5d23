package buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Rewinds a {@link ByteBuffer} to its start each time it is handed out.
 */
public final class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    /**
     * Resets only the position, not the limit, so every caller reads from the first byte of the
     * same buffer instance. The Buffer cast keeps the call bound to the base class method.
     */
    @Override
    public final ByteBuffer rewindAndGet() throws IOException {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Nothing is released, because this rewinder never allocates the buffer it wraps.
     */
    @Override
    public final void cleanup() {
        // Do nothing.
    }

    /**
     * Factory for producing {@link ByteBufferRewinder ByteBufferRewinders} from
     * {@link ByteBuffer ByteBuffers}.
     */
    public static final class Factory implements DataRewinder.Factory<ByteBuffer> {

        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public final DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
