/*
 * Wraps a byte array as a Glide Resource whose size is the array length; get always returns the
 * same array that was passed in, and recycle does nothing, so the array stays usable after Glide
 * releases the resource.
 */
package buffer;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A simple resource wrapping a {@code byte[]}.
 */
public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // Null is rejected here, so getSize and get never have to handle a missing array.
        Preconditions.checkNotNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }
}
