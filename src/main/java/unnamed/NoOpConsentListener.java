/*
 * Shared zzdkn implementation, exposed as INSTANCE, whose a callback ignores its flag, context and
 * target.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdbp;
import com.google.android.gms.internal.ads.zzdkn;

public final class NoOpConsentListener implements zzdkn {

    public static final zzdkn INSTANCE = new NoOpConsentListener();

    @Override
    public final void a(boolean flag, Context context, zzdbp target) {
    }
}
