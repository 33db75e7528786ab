/*
 * A pooled wrapper around one Message. setMessage fills it; dispatch sends it and hands this
 * object back to HandlerMessenger's pool.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.android.gms.internal.ads.zzalf;

/** A Message of HandlerMessenger, sent at the front of its handler's queue, then given back to the pool. */
public class HandlerMessage implements zzalf {
    public Message message;
    public HandlerMessenger owner;

    public HandlerMessage(HandlerMessenger owner) {
        this.owner = owner;
    }

    public HandlerMessage setMessage(Message message, HandlerMessenger owner) {
        this.message = message;
        this.owner = owner;
        return this;
    }

    public boolean dispatch(Handler handler) {
        // Goes ahead of every message already queued on the handler.
        boolean sent = handler.sendMessageAtFrontOfQueue(message);
        // Cleared before recycling, so the pooled object holds no message or owner, and this
        // object must not be used after dispatch.
        message = null;
        owner = null;
        HandlerMessenger.recycle(this);
        return sent;
    }
}
