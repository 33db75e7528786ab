/*
 * Declares the notifications a media session sends to a controller: session ready and destroyed,
 * custom events, and each change of playback state, metadata, queue and queue title, volume info,
 * captioning, repeat and shuffle modes, extras and the legacy flag. Stub is the Binder-backed base
 * for implementations and stays abstract, so the receiving side must supply every method.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.List;

/** The callback a media session calls across processes. */
public interface RemoteCallback {
    void onSessionDestroyed();

    void onSessionEvent(String event, Bundle extras);

    void onAudioInfoChanged(ParcelableVolumeInfo info);

    void onExtrasChanged(Bundle extras);

    void onPlaybackStateChanged(PlaybackStateCompat state);

    void onMetadataChanged(MediaMetadataCompat metadata);

    void onQueueChanged(List<MediaSessionCompat.QueueItem> queue);

    void onQueueTitleChanged(CharSequence title);

    void onCaptioningEnabledChanged(boolean enabled);

    void onRepeatModeChanged(int repeatMode);

    void onShuffleModeChanged(int shuffleMode);

    void onSessionReady();

    void onLegacyFlagChanged(boolean enabled);

    /** The binder side of the callback. */
    abstract class Stub extends Binder implements RemoteCallback {
    }
}
