/*
 * Keeps a process-wide frame timestamp fed by the Choreographer on a dedicated handler thread.
 * startFrames and stopFrames only post messages, so all Choreographer work happens on that thread,
 * where callbackCount counts the outstanding start requests.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;

public final class FrameTimer implements Handler.Callback, Choreographer.FrameCallback
{
    public static final FrameTimer INSTANCE = new FrameTimer();
    public final HandlerThread handlerThread;
    public final Handler handler;
    public Choreographer choreographer;
    public int callbackCount;
    public volatile long frameTimeNanos;

    public FrameTimer()
    {
        handlerThread = new HandlerThread("ChoreographerOwner:Handler");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
        // Choreographer.getInstance is bound to the calling thread's looper, so message 0 makes
        // the handler thread fetch it, and later start and stop messages queue behind it.
        handler.sendEmptyMessage(0);
    }

    @Override
    public final void doFrame(long nanos)
    {
        frameTimeNanos = nanos;
        // Re-registers with a 500 ms delay each time, so the timestamp refreshes about twice a
        // second rather than every frame.
        choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public final boolean handleMessage(Message msg)
    {
        switch (msg.what) {
        case 0:
            choreographer = Choreographer.getInstance();
            return true;
        case 1:
            // Only the first of overlapping starts posts a callback; for example, two starts then
            // one stop leave it running.
            if (++callbackCount == 1) {
                choreographer.postFrameCallback(this);
            }
            return true;
        case 2:
            if (--callbackCount == 0) {
                choreographer.removeFrameCallback(this);
                // Zero marks that no frames are being tracked once the last start has been matched
                // by a stop.
                frameTimeNanos = 0L;
            }
            return true;
        default:
            return false;
        }
    }

    public final void startFrames() {
        handler.sendEmptyMessage(1);
    }

    public final void stopFrames() {
        handler.sendEmptyMessage(2);
    }

    public static FrameTimer getInstance() {
        return INSTANCE;
    }
    
}
