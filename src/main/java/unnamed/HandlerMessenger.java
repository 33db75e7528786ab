/*
 * Adapts an Android Handler to the zzalg interface and wraps Handler messages in pooled
 * HandlerMessage objects. The factory methods a, l0 and o0 take a wrapper from a shared static
 * pool, attach a Handler message and this messenger to it, and return it. p0 later passes that
 * wrapper back to be dispatched on the same handler. The pool is static, so every instance shares
 * it, and each access locks on the list.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.ads.zzalf;
import com.google.android.gms.internal.ads.zzalg;

import java.util.ArrayList;
import java.util.List;

public final class HandlerMessenger implements zzalg {
    private static final int MAX_MESSAGE_POOL_SIZE = 50;
    public static final List<HandlerMessage> messagePool = new ArrayList<>(MAX_MESSAGE_POOL_SIZE);
    public final Handler handler;

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    public static HandlerMessage obtain() {
        synchronized (messagePool) {
            // Takes the last pooled wrapper, so nothing in the list has to shift. An empty pool
            // yields a new wrapper instead.
            return messagePool.isEmpty() ? new HandlerMessage(null) : messagePool.remove(messagePool.size() - 1);
        }
    }

    public static void recycle(HandlerMessage handlerMessage) {
        synchronized (messagePool) {
            // Caps the pool at 50 wrappers; once it is full, a recycled wrapper is not kept and is
            // left to garbage collection.
            if (messagePool.size() < MAX_MESSAGE_POOL_SIZE) {
                messagePool.add(handlerMessage);
            }
        }
    }

    @Override
    public final zzalf a(int what) {
        HandlerMessage handlerMessage = obtain();
        handlerMessage.setMessage(handler.obtainMessage(what), this);
        return handlerMessage;
    }

    @Override
    public final zzalf l0(int what, Object obj) {
        HandlerMessage handlerMessage = obtain();
        handlerMessage.setMessage(handler.obtainMessage(what, obj), this);
        return handlerMessage;
    }

    @Override
    public final zzalf o0(int what, int arg1, int arg2) {
        HandlerMessage handlerMessage = obtain();
        handlerMessage.setMessage(handler.obtainMessage(what, arg1, arg2), this);
        return handlerMessage;
    }

    @Override
    public final boolean D(int what) {
        return handler.sendEmptyMessage(what);
    }

    @Override
    public final boolean n0(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    @Override
    public final boolean q0(Runnable runnable) {
        return handler.post(runnable);
    }

    @Override
    public final void m0(Object obj) {
        // A null token makes removeCallbacksAndMessages drop every pending callback and message on
        // this handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void k0(int what) {
        handler.removeMessages(what);
    }

    @Override
    public final boolean E(int what) {
        return handler.hasMessages(what);
    }

    @Override
    public final boolean p0(zzalf message) {
        return ((HandlerMessage) message).dispatch(handler);
    }
}
