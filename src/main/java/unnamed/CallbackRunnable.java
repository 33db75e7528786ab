package unnamed;

import com.google.android.gms.internal.consent_sdk.zzk;

/**
 * A runnable that hands a consent result to a listener.
 */
public final class CallbackRunnable implements Runnable {
    public final ActionContract.Listener callback;
    public final zzk result;

    public CallbackRunnable(ActionContract.Listener callback, zzk result) {
        this.callback = callback;
        this.result = result;
    }

    /**
     * result.a() is read when run, not at construction, on whichever thread runs this.
     */
    @Override
    public final void run() {
        this.callback.onResult(this.result.a());
    }
}
