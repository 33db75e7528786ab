/*
 * Reports the result and elapsed time of one asynchronous call, started at startTimeMillis, to the
 * zzehp owner. Both callbacks compute elapsed time as zzehp.a(owner).b() minus startTimeMillis and
 * record it through zzehp.f with a result code and requestInfo.c0. They forward to zzehp.b(owner)
 * only when zzehp.c(owner) is true, and to zzehp.d(owner) only when the zzbjl.X5 flag is on. b
 * handles success with code 0, and a handles failure.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbcz;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbjl;
import com.google.android.gms.internal.ads.zzdym;
import com.google.android.gms.internal.ads.zzeeg;
import com.google.android.gms.internal.ads.zzehe;
import com.google.android.gms.internal.ads.zzehp;
import com.google.android.gms.internal.ads.zzezz;
import com.google.android.gms.internal.ads.zzfac;
import com.google.android.gms.internal.ads.zzfaw;
import com.google.android.gms.internal.ads.zzfbm;
import com.google.android.gms.internal.ads.zzfrz;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

/**
 * A callback wrapper for gathering ad load timing metrics.
 */
public final class LoadTimingCallback implements zzfrz {
    public final zzehp owner;

    public final long startTimeMillis;

    public final String adUnitId;

    public final zzezz requestInfo;

    public final zzfac responseInfo;

    public LoadTimingCallback(zzehp owner, long startTimeMillis, String adUnitId, zzezz requestInfo, zzfac responseInfo) {
        this.owner = owner;
        this.startTimeMillis = startTimeMillis;
        this.adUnitId = adUnitId;
        this.requestInfo = requestInfo;
        this.responseInfo = responseInfo;
    }

    @Override
    public final void b(Object obj) {
        long now = zzehp.a(owner).b();
        long elapsedMillis = now - startTimeMillis;
        zzehp.f(owner, adUnitId, 0, elapsedMillis, requestInfo.c0);
        if (zzehp.c(owner)) {
            zzehp.b(owner).a(responseInfo, requestInfo, 0, null, elapsedMillis);
        }
        if (zzbet.c().c(zzbjl.X5).booleanValue()) {
            zzehp.d(owner).c(requestInfo, elapsedMillis, null);
        }
    }

    @Override
    public final void a(Throwable th) {
        long now = zzehp.a(owner).b();
        long elapsedMillis = now - startTimeMillis;
        // The first matching test wins, so a zzdym is checked only after the four other types. For
        // example, a TimeoutException gives 2 and a Throwable of no listed type gives 6.
        int i = th instanceof TimeoutException ? 2
                : th instanceof zzehe ? 3
                : th instanceof CancellationException ? 4
                : th instanceof zzfaw ? 5
                : (th instanceof zzdym) && zzfbm.a(th).q == 3 ? 1
                : 6;
        zzehp.f(owner, adUnitId, i, elapsedMillis, requestInfo.c0);
        if (zzehp.c(owner)) {
            // Only a zzeeg is passed on as the error object; every other throwable type sends
            // null.
            zzeeg loadError = th instanceof zzeeg ? (zzeeg) th : null;
            zzehp.b(owner).a(responseInfo, requestInfo, i, loadError, elapsedMillis);
        }
        if (!zzbet.c().c(zzbjl.X5).booleanValue()) {
            return;
        }
        zzbcz errorInfo = zzfbm.a(th);
        // When q is 3 or 0 and t is present with an s other than "com.google.android.gms.ads", the
        // error sent on is rebuilt from a new zzeeg with code 13 and that t.
        if ((errorInfo.q == 3 || errorInfo.q == 0) && errorInfo.t != null && !errorInfo.t.s.equals("com.google.android.gms.ads")) {
            errorInfo = zzfbm.a(new zzeeg(13, errorInfo.t));
        }
        zzehp.d(owner).c(requestInfo, elapsedMillis, errorInfo);
    }
}
