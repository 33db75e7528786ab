package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} that counts the bytes read from the stream and
 * reports how many remain of an expected length.
 */
public final class BoundedInputStream extends FilterInputStream {
    public final long limit;
    /**
     * Only counts bytes that read() reports. skip() is not overridden, so skipped bytes are not
     * counted.
     */
    public long bytesRead;

    /**
     * @param in    The {@link InputStream} to wrap
     * @param limit The expected number of bytes in the stream
     */
    public BoundedInputStream(InputStream in, long limit) {
        super(in);
        this.limit = limit;
    }

    /**
     * @return The expected length minus the number of bytes read so far
     */
    public final long remaining() {
        // Can go negative, because reading is never stopped at the limit: limit 100 with 120 bytes
        // read gives -20.
        return limit - bytesRead;
    }

    @Override
    public final int read() throws IOException {
        int returnValue = super.read();
        if (returnValue != -1) {
            bytesRead++;
        }

        return returnValue;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int returnValue = super.read(b, off, len);
        // A zero-length read returns 0 and leaves the count unchanged.
        if (returnValue != -1) {
            bytesRead += returnValue;
        }

        return returnValue;
    }
}
