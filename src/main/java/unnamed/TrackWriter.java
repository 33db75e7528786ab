/*
 * The three calls a track writer accepts: consuming bytes from an input, queuing a timed chunk and
 * seeking.
 */
package unnamed;

import com.google.android.gms.internal.ads.zznv;

/** Writes a track's samples out of an extractor input. */
public interface TrackWriter {
    boolean consumeInput(zznv input, long count);

    void queueChunk(int dataStart, long timestampUs);

    void seek(long timestamp);
}
