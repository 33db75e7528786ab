/*
 * Packages raw PCM input into sample records for zzox, and announces a zzafv format built from the
 * audio configuration. consumeInput pulls bytes into the track output until about a tenth of a
 * second is buffered. It then commits only whole blocks, timestamped from the frame count, and
 * keeps any partial block for the next call. seek resets the counters so that timing restarts at a
 * new base.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaft;
import com.google.android.gms.internal.ads.zzafv;
import com.google.android.gms.internal.ads.zzaha;
import com.google.android.gms.internal.ads.zzamq;
import com.google.android.gms.internal.ads.zznv;
import com.google.android.gms.internal.ads.zznx;
import com.google.android.gms.internal.ads.zzov;
import com.google.android.gms.internal.ads.zzox;

public final class AudioTrackWriter implements TrackWriter {
    public int bytesBuffered;
    public final AudioFormatConfig config;
    public final zzafv format;
    public long framesWritten;
    public final zznx queue;
    public long baseTimestamp;
    public final int bufferSize;
    public final zzox trackOutput;

    public AudioTrackWriter(zznx queue, zzox trackOutput, AudioFormatConfig config, String frameRate, int temporalLayerId) throws zzaha {
        this.queue = queue;
        this.trackOutput = trackOutput;
        this.config = config;
        // For example, 2 channels at 16 bits per sample give a block size of 4 bytes, and the
        // configuration must match it exactly.
        int expectedBlockSize = (config.channelCount * config.bitsPerSample) / 8;
        if (config.blockSize != expectedBlockSize) {
            throw zzaha.b("Expected block size: " + expectedBlockSize + "; got: " + config.blockSize, null);
        }
        int averageAudioBytes = config.sampleRate * expectedBlockSize;
        int targetBitrate = averageAudioBytes * 8;
        // At 44100 Hz with 4-byte blocks: averageAudioBytes is 176400, the bitrate is 1411200, and
        // bufferSize is max(4, 17640) = 17640. That is about 100 ms of audio, and it is never
        // smaller than one block.
        this.bufferSize = Math.max(expectedBlockSize, averageAudioBytes / 10);
        zzaft formatBuilder = new zzaft();
        formatBuilder.n(frameRate);
        formatBuilder.i(targetBitrate);
        formatBuilder.j(targetBitrate);
        formatBuilder.o(this.bufferSize);
        formatBuilder.B(config.channelCount);
        formatBuilder.C(config.sampleRate);
        formatBuilder.D(temporalLayerId);
        this.format = formatBuilder.I();
    }

    @Override
    public final boolean consumeInput(zznv input, long count) {
        long remaining = count;
        // Stops when the requested count is used up or the buffer is full, reading no more than
        // the free buffer space each time.
        while (remaining > 0L && this.bytesBuffered < this.bufferSize) {
            int bytesAppended = zzov.a(this.trackOutput, input, (int) Math.min(this.bufferSize - this.bytesBuffered, remaining), true);
            if (bytesAppended == -1) {
                // End of input reached
                remaining = 0L;
            } else {
                this.bytesBuffered += bytesAppended;
                remaining -= bytesAppended;
            }
        }
        // Only whole blocks are committed. With 10 bytes buffered and 4-byte blocks, 2 frames (8
        // bytes) are written and 2 bytes carry over.
        int frameCount = this.bytesBuffered / this.config.blockSize;
        if (frameCount > 0) {
            // The sample time is baseTimestamp plus zzamq.h applied to framesWritten, 1000000 and
            // the sample rate, so it advances with frames written rather than with bytes read.
            long absoluteFrameOffset = this.baseTimestamp + zzamq.h(this.framesWritten, 1000000L, this.config.sampleRate);
            int bytesToWrite = this.config.blockSize * frameCount;
            int remainingBytes = this.bytesBuffered - bytesToWrite;
            this.trackOutput.a(absoluteFrameOffset, 1, bytesToWrite, remainingBytes, null);
            this.framesWritten += frameCount;
            this.bytesBuffered = remainingBytes;
        }
        // True once the count is exhausted or the input has ended. False means input is still
        // pending because the buffer filled, and the caller must call again.
        return remaining <= 0L;
    }

    @Override
    public final void queueChunk(int dataStart, long timestampUs) {
        this.queue.o(new AudioChunk(this.config, 1, dataStart, timestampUs));
        this.trackOutput.b(this.format);
    }

    @Override
    public final void seek(long timestamp) {
        // Later sample times restart from this base, and leftover partial-block bytes are
        // discarded.
        this.baseTimestamp = timestamp;
        this.bytesBuffered = 0;
        this.framesWritten = 0L;
    }
}
