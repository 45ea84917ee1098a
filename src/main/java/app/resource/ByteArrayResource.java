package app.resource;

import app.stream.j_2;

import q1.c_2;

public class ByteArrayResource implements c_2<byte[]> {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // The stored value is the result of j_2.d, not the argument itself.
        this.bytes = j_2.d(bytes);
    }

    @Override
    public Class<byte[]> c() {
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
    public void a() {
        // Nothing to do.
    }
}
