package app.resource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // The stored value is the result of checkNotNull, not the argument itself.
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        // Returns the held array itself, so changes made by callers show through.
        return bytes;
    }

    @Override
    public int getSize() {
        // Size in bytes.
        return bytes.length;
    }

    @Override
    public void recycle() {
        // Nothing to do.
    }
}
