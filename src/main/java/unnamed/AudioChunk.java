/*
 * Immutable value holder for one audio chunk; the constructor stores the values as given without
 * checking them.
 */
package unnamed;

/** A chunk of an audio stream: its format, its count of frames, where its data starts, and when. */
public class AudioChunk {
    public final AudioFormatConfig config;
    public final int frames;
    public final int dataStart;
    public final long timestampUs;

    public AudioChunk(AudioFormatConfig config, int frames, int dataStart, long timestampUs) {
        this.config = config;
        this.frames = frames;
        this.dataStart = dataStart;
        this.timestampUs = timestampUs;
    }
}
