/*
 * Callback that, while holding the owner's monitor, passes the result's d value to the static
 * zzelt.a for that owner, then calls a on the result.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcxg;
import com.google.android.gms.internal.ads.zzelt;
import com.google.android.gms.internal.ads.zzelx;

public final class ResultObserver implements zzelx {
    public final zzelt owner;

    public ResultObserver(zzelt zzelt) {
        this.owner = zzelt;
    }

    @Override
    public final void b(Object obj) {
        synchronized (owner) {
            zzelt.a(owner, ((zzcxg) obj).d());
            ((zzcxg) obj).a();
        }
    }

    @Override
    public final void zza() {
        synchronized (owner) {
        }
    }
}
