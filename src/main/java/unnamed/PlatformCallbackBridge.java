/*
 * Adapts the platform MediaController.Callback to a plain Listener. createCallback returns the
 * callback as Object, so callers need no API 21 types in their signatures. Each platform method
 * forwards one-to-one. Metadata, playback state and the queue are passed untyped, so the listener
 * must cast them back.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

/** Turns the platform's MediaController.Callback into calls on a Listener. */
@TargetApi(21)
public class PlatformCallbackBridge {
    /**
     * Mirrors the callback methods with platform types widened to Object and List<?>.
     */
    public interface Listener {
        void onSessionDestroyed();

        void onSessionEvent(String event, Bundle extras);

        void onAudioInfoChanged(int type, int stream, int control, int max, int current);

        void onExtrasChanged(Bundle extras);

        void onQueueChanged(List<?> queue);

        void onQueueTitleChanged(CharSequence title);

        void onMetadataChanged(Object metadata);

        void onPlaybackStateChanged(Object state);
    }

    public static Object createCallback(Listener listener) {
        // An anonymous subclass that holds the listener for as long as the callback lives.
        return new MediaController.Callback() {
            @Override
            public void onSessionDestroyed() {
                listener.onSessionDestroyed();
            }

            @Override
            public void onSessionEvent(String event, Bundle extras) {
                listener.onSessionEvent(event, extras);
            }

            @Override
            public void onPlaybackStateChanged(PlaybackState state) {
                // Arrives as Object; the listener casts it back to PlaybackState.
                listener.onPlaybackStateChanged(state);
            }

            @Override
            public void onMetadataChanged(MediaMetadata metadata) {
                listener.onMetadataChanged(metadata);
            }

            @Override
            public void onQueueChanged(List<MediaSession.QueueItem> queue) {
                // The list of MediaSession.QueueItem is passed as List<?>.
                listener.onQueueChanged(queue);
            }

            @Override
            public void onQueueTitleChanged(CharSequence title) {
                listener.onQueueTitleChanged(title);
            }

            @Override
            public void onExtrasChanged(Bundle extras) {
                listener.onExtrasChanged(extras);
            }

            @Override
            public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
                // PlaybackInfo is flattened into five ints. The stream argument is always
                // AudioManager.STREAM_MUSIC and is not read from info.
                listener.onAudioInfoChanged(info.getPlaybackType(), AudioManager.STREAM_MUSIC,
                        info.getVolumeControl(), info.getMaxVolume(), info.getCurrentVolume());
            }
        };
    }
}
