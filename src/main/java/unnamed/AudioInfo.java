/*
 * Immutable snapshot of a media session's volume state. The constructor stores the five ints in
 * parameter order without validation, so the caller must pass playbackType first and currentVolume
 * last.
 */
package unnamed;

/** A media session's volume: playback type, stream, control type, maximum and current. */
public class AudioInfo {
    public final int playbackType;
    public final int audioStream;
    public final int volumeControl;
    public final int maxVolume;
    public final int currentVolume;

    public AudioInfo(int playbackType, int audioStream, int volumeControl, int maxVolume, int currentVolume) {
        this.playbackType = playbackType;
        this.audioStream = audioStream;
        this.volumeControl = volumeControl;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
    }
}
