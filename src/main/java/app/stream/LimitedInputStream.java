/*
 * Wraps a stream so that, once mark() is called, read and skip can consume at most the mark's read
 * limit, counting down as bytes are used, and reset() lifts the cap. Every method shares the limit
 * field: Integer.MIN_VALUE means no mark is active, zero means the budget is spent, and any other
 * value is the number of bytes left.
 */
package app.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * After mark(), reads are limited to the mark's read limit until reset().
 */
public class LimitedInputStream
        extends FilterInputStream {
    private int limit = Integer.MIN_VALUE;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
    }

    /**
     * Returns -1 when the budget is spent and otherwise the smaller of length and what remains;
     * with no mark active, length passes through unchanged.
     */
    private long clampToLimit(long length) {
        long len;
        int i = limit;
        if (i == 0) {
            len = -1L;
        } else if (i == Integer.MIN_VALUE) {
            len = length;
        } else if (length > i) {
            len = i;
        } else {
            len = length;
        }
        return len;
    }

    private void consumeLimit(long consumedCount) {
        int i = limit;
        if (i == Integer.MIN_VALUE) {
            return;
        }
        // End of stream (-1) consumes nothing, so it must not be subtracted from the budget.
        if (consumedCount == -1L) {
            return;
        }
        limit = (int) (limit - consumedCount);
    }

    public int available()
            throws IOException {
        int available;
        int i = limit;
        if (i == Integer.MIN_VALUE) {
            available = super.available();
        } else {
            available = Math.min(i, super.available());
        }
        return available;
    }

    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        limit = readlimit;
    }

    public int read()
            throws IOException {
        if (clampToLimit(1L) == -1L) {
            return -1;
        }
        int result = super.read();
        consumeLimit(1L);
        return result;
    }

    public synchronized void reset()
            throws IOException {
        super.reset();
        limit = Integer.MIN_VALUE;
    }

    public long skip(long n)
            throws IOException {
        n = clampToLimit(n);
        if (n == -1L) {
            // A spent budget reports zero bytes skipped rather than -1, as skip has no
            // end-of-stream value.
            return 0L;
        }
        long skipped = super.skip(n);
        consumeLimit(skipped);
        return skipped;
    }

    public int read(byte[] buffer, int byteOffset, int byteCount)
            throws IOException {
        // Example: after mark(10) and four single-byte reads, limit is 6, so a request for 8 bytes
        // is cut to 6; once that is consumed, limit is 0 and reads return -1 until reset().
        byteCount = (int) clampToLimit(byteCount);
        if (byteCount == -1) {
            return -1;
        }
        int count = super.read(buffer, byteOffset, byteCount);
        consumeLimit(count);
        return count;
    }
}
