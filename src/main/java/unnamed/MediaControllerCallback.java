package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Base class for media controller callbacks.
 * <p>
 * On API 21+ events arrive through a platform callback; below that through a binder stub
 * that forwards them to {@link #postMessage(int, Object, Bundle)}.
 */
public abstract class MediaControllerCallback implements IBinder.DeathRecipient {
    /**
     * Object to register with the session: a platform callback on API 21 and up, the binder stub
     * below that.
     */
    public final Object platformCallback;
    public RemoteCallback stubCallback;
    public CallbackHandler handler;

    /**
     * Handler for posting received messages from the session.
     */
    public class CallbackHandler extends Handler {
    }

    /**
     * Below API 21, stubCallback and platformCallback are the same object; on 21 and up this
     * constructor leaves stubCallback null.
     */
    public MediaControllerCallback() {
        if (Build.VERSION.SDK_INT >= 21) {
            platformCallback = PlatformCallbackBridge.createCallback(new PlatformCallbackImpl(this));
        } else {
            stubCallback = new StubCallback(this);
            platformCallback = stubCallback;
        }
    }

    /**
     * Uses code 8, the same as StubCallback.onSessionDestroyed, so binder death and session
     * destruction reach postMessage alike.
     */
    @Override
    public void binderDied() {
        postMessage(8, null, null);
    }

    /**
     * Override to handle the playback state changes.
     *
     * @param state The new playback state of the session.
     */
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
    }

    /**
     * Override to handle changes in the metadata.
     *
     * @param metadata The current metadata for the session.
     */
    public void onMetadataChanged(MediaMetadataCompat metadata) {
    }

    /**
     * Override to handle changes to the queue.
     *
     * @param queue A list of items in the current play queue.
     */
    public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
    }

    /**
     * Override to handle changes to the queue title.
     *
     * @param title The title of the play queue.
     */
    public void onQueueTitleChanged(CharSequence title) {
    }

    /**
     * Override to handle changes to the session extras.
     *
     * @param extras The new extras.
     */
    public void onExtrasChanged(Bundle extras) {
    }

    /**
     * Override to handle changes in the audio info.
     *
     * @param info The current audio info for this session.
     */
    public void onAudioInfoChanged(AudioInfo info) {
    }

    /**
     * Override to handle when the session is destroyed.
     */
    public void onSessionDestroyed() {
    }

    /**
     * Override to handle custom events sent by the session.
     *
     * @param event The name of the event.
     * @param extras Optional extra data for the event.
     */
    public void onSessionEvent(String event, Bundle extras) {
    }

    /**
     * Receives an event forwarded by {@link StubCallback}.
     *
     * @param what The event type code.
     * @param obj Associated event data.
     * @param data Optional bundled event data.
     */
    public void postMessage(int what, Object obj, Bundle data) {
        if (handler != null) {
            throw null;
        }
    }

    /**
     * Callback implementation for platform session.
     */
    public static class PlatformCallbackImpl implements PlatformCallbackBridge.Listener {
        /**
         * Held weakly so the platform's reference does not keep the owner alive; events after the
         * owner is collected are dropped.
         */
        public final WeakReference<MediaControllerCallback> ownerRef;

        public PlatformCallbackImpl(MediaControllerCallback owner) {
            ownerRef = new WeakReference<MediaControllerCallback>(owner);
        }

        @Override
        public void onSessionDestroyed() {
            MediaControllerCallback owner = ownerRef.get();
            if (owner != null) {
                owner.onSessionDestroyed();
            }
        }

        @Override
        public void onSessionEvent(String event, Bundle extras) {
            MediaControllerCallback owner = ownerRef.get();
            if (owner != null) {
                // Without a stub the platform delivers events; from API 23 on it always does.
                boolean deliverEvent = owner.stubCallback == null
                        || Build.VERSION.SDK_INT >= 23;
                if (deliverEvent) {
                    owner.onSessionEvent(event, extras);
                }
            }
        }

        @Override
        public void onAudioInfoChanged(int type, int stream, int control, int max, int current) {
            MediaControllerCallback owner = ownerRef.get();
            if (owner != null) {
                owner.onAudioInfoChanged(new AudioInfo(type, stream, control, max, current));
            }
        }

        @Override
        public void onExtrasChanged(Bundle extras) {
            MediaControllerCallback owner = ownerRef.get();
            if (owner != null) {
                owner.onExtrasChanged(extras);
            }
        }

        @Override
        public void onQueueChanged(List<?> queue) {
            MediaControllerCallback owner = ownerRef.get();
            if (owner != null) {
                // The raw platform list is converted to compat queue items before being handed on.
                owner.onQueueChanged(MediaSessionCompat.QueueItem.fromQueueItemList(queue));
            }
        }

        @Override
        public void onQueueTitleChanged(CharSequence title) {
            MediaControllerCallback owner = ownerRef.get();
            if (owner != null) {
                owner.onQueueTitleChanged(title);
            }
        }

        @Override
        public void onMetadataChanged(Object metadataObj) {
            MediaControllerCallback owner = ownerRef.get();
            if (owner != null) {
                // Converts the platform metadata object to the compat type before delivery.
                owner.onMetadataChanged(MediaMetadataCompat.fromMediaMetadata(metadataObj));
            }
        }

        @Override
        public void onPlaybackStateChanged(Object stateObj) {
            MediaControllerCallback owner = ownerRef.get();
            if (owner != null) {
                // When a stub exists it delivers playback state changes.
                if (owner.stubCallback == null) {
                    owner.onPlaybackStateChanged(PlaybackStateCompat.fromPlaybackState(stateObj));
                }
            }
        }
    }

    /**
     * Binder stub callback that forwards events to {@link #postMessage(int, Object, Bundle)}.
     */
    public static class StubCallback extends RemoteCallback.Stub {
        /**
         * Held weakly like PlatformCallbackImpl. Codes posted: 1 event, 2 playback state, 3
         * metadata, 4 audio info, 5 queue, 6 queue title, 7 extras, 8 destroyed, 9 shuffle, 11
         * captioning, 12 repeat, 13 ready.
         */
        public final WeakReference<MediaControllerCallback> ownerRef;

        public StubCallback(MediaControllerCallback requester) {
            ownerRef = new WeakReference<MediaControllerCallback>(requester);
        }

        @Override
        public void onSessionDestroyed() {
            MediaControllerCallback requester = ownerRef.get();
            if (requester != null) {
                requester.postMessage(8, null, null);
            }
        }

        @Override
        public void onAudioInfoChanged(ParcelableVolumeInfo info) {
            MediaControllerCallback requester = ownerRef.get();
            if (requester != null) {
                // A null info is still posted, as a null AudioInfo, rather than dropped.
                AudioInfo audioInfo = info != null ? new AudioInfo(info.volumeType, info.audioStream,
                        info.controlType, info.maxVolume, info.currentVolume) : null;
                requester.postMessage(4, audioInfo, null);
            }
        }

        @Override
        public void onSessionEvent(String event, Bundle extras) {
            MediaControllerCallback requester = ownerRef.get();
            if (requester != null) {
                requester.postMessage(1, event, extras);
            }
        }

        @Override
        public void onExtrasChanged(Bundle extras) {
            MediaControllerCallback requester = ownerRef.get();
            if (requester != null) {
                requester.postMessage(7, extras, null);
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            MediaControllerCallback requester = ownerRef.get();
            if (requester != null) {
                requester.postMessage(2, state, null);
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            MediaControllerCallback requester = ownerRef.get();
            if (requester != null) {
                requester.postMessage(3, metadata, null);
            }
        }

        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
            MediaControllerCallback requester = ownerRef.get();
            if (requester != null) {
                requester.postMessage(5, queue, null);
            }
        }

        @Override
        public void onQueueTitleChanged(CharSequence title) {
            MediaControllerCallback requester = ownerRef.get();
            if (requester != null) {
                requester.postMessage(6, title, null);
            }
        }

        @Override
        public void onCaptioningEnabledChanged(boolean enabled) {
            MediaControllerCallback requester = ownerRef.get();
            if (requester != null) {
                // enabled is autoboxed to fit the Object parameter; repeat and shuffle modes are
                // boxed the same way.
                requester.postMessage(11, enabled, null);
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            MediaControllerCallback requester = ownerRef.get();
            if (requester != null) {
                requester.postMessage(12, repeatMode, null);
            }
        }

        @Override
        public void onShuffleModeChanged(int shuffleMode) {
            MediaControllerCallback requester = ownerRef.get();
            if (requester != null) {
                requester.postMessage(9, shuffleMode, null);
            }
        }

        @Override
        public void onSessionReady() {
            MediaControllerCallback requester = ownerRef.get();
            if (requester != null) {
                requester.postMessage(13, null, null);
            }
        }

        /**
         * Ignored; no message is posted for this event.
         */
        @Override
        public void onLegacyFlagChanged(boolean enabled) {
        }
    }
}
