/*
 * Wraps an InputStream in a reusable object kept in a static pool: obtain() reuses a pooled
 * instance or creates one and attaches the stream, and release() clears it and returns it to the
 * pool. The read methods and skip catch IOException, store it, and return -1 or 0 instead, so a
 * caller must check getException() to tell a failure from end of stream. available, mark, reset
 * and close forward to the wrapped stream and still throw.
 */
package app.stream;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * Pooled wrapper that records IOExceptions from the wrapped stream
 * instead of throwing them from read and skip.
 */
public class PoolableInputStream
        extends InputStream {
    private static final Queue<PoolableInputStream> pool = Util.createQueue(0);
    private IOException exception;
    private InputStream inputStream;

    PoolableInputStream() {
    }

    public static PoolableInputStream obtain(InputStream paramInputStream) {
        PoolableInputStream localPoolableInputStream;
        // The queue is shared across threads, so polling and offering happen under its lock, while
        // creating a new instance happens outside it.
        synchronized (pool) {
            localPoolableInputStream = pool.poll();
        }
        if (localPoolableInputStream == null) {
            localPoolableInputStream = new PoolableInputStream();
        }
        localPoolableInputStream.setInputStream(paramInputStream);
        return localPoolableInputStream;
    }

    /**
     * Holds the most recent failure; a later successful read does not clear it, only release()
     * does.
     */
    public IOException getException() {
        return exception;
    }

    public int available()
            throws IOException {
        return inputStream.available();
    }

    public void close()
            throws IOException {
        inputStream.close();
    }

    /**
     * Does not close the wrapped stream. After this call obtain() may hand the same instance to
     * another caller and its wrapped stream is null, so the releasing caller must not use it
     * again.
     */
    public void release() {
        exception = null;
        inputStream = null;
        synchronized (pool) {
            pool.offer(this);
            return;
        }
    }

    void setInputStream(InputStream paramInputStream) {
        inputStream = paramInputStream;
    }

    public void mark(int paramInt) {
        inputStream.mark(paramInt);
    }

    public boolean markSupported() {
        return inputStream.markSupported();
    }

    public int read(byte[] paramArrayOfByte) {
        int i;
        try {
            i = inputStream.read(paramArrayOfByte);
        } catch (IOException localIOException1) {
            exception = localIOException1;
            i = -1;
        }
        return i;
    }

    @Override
    public synchronized void reset() throws IOException {
        inputStream.reset();
    }

    public long skip(long paramLong) {
        long l;
        try {
            l = inputStream.skip(paramLong);
        } catch (IOException localIOException) {
            exception = localIOException;
            l = 0L;
        }
        return l;
    }

    public int read(byte[] paramArrayOfByte, int paramInt1, int paramInt2) {
        int i;
        try {
            i = inputStream.read(paramArrayOfByte, paramInt1, paramInt2);
        } catch (IOException localIOException1) {
            exception = localIOException1;
            i = -1;
        }
        return i;
    }

    public int read() {
        int i;
        try {
            i = inputStream.read();
        } catch (IOException localIOException1) {
            exception = localIOException1;
            i = -1;
        }
        return i;
    }
}
