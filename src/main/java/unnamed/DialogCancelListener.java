/*
 * Forwards a dialog's cancel event to the wrapped listener's a method; if the listener is null,
 * cancelling does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.overlay.zzl;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final zzl listener;

    public DialogCancelListener(zzl zzl) {
        this.listener = zzl;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.a();
        }
    }
}
