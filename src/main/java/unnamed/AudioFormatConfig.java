/*
 * Immutable PCM format description; the constructor stores the four values as given, with no check
 * of their ranges or of whether they agree with each other.
 */
package unnamed;

/** The format of a PCM audio stream. */
public class AudioFormatConfig {
    public final int channelCount;
    public final int sampleRate;
    public final int blockSize;
    public final int bitsPerSample;

    public AudioFormatConfig(int channelCount, int sampleRate, int blockSize, int bitsPerSample) {
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.blockSize = blockSize;
        this.bitsPerSample = bitsPerSample;
    }
}
