/*
 * Adapts three callbacks inherited from zzbxg onto the connector's c field. u passes its message
 * to D5 with a fixed first argument of 0, E hands the error to w3, and y4 gives the result to
 * zzehc.c with the logger before calling h.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbcz;
import com.google.android.gms.internal.ads.zzbvv;
import com.google.android.gms.internal.ads.zzbxg;
import com.google.android.gms.internal.ads.zzbxn;
import com.google.android.gms.internal.ads.zzeef;
import com.google.android.gms.internal.ads.zzefy;
import com.google.android.gms.internal.ads.zzehc;

public final class AdCallbackBridge extends zzbxg {
    public final zzehc logger;
    public final zzeef<zzbxn, zzefy> connector;

    public AdCallbackBridge(zzehc logger, zzeef connector, AdLoadCallback callback) {
        this.logger = logger;
        this.connector = connector;
    }

    @Override
    public final void u(String message) {
        this.connector.c.D5(0, message);
    }

    @Override
    public final void E(zzbcz error) {
        this.connector.c.w3(error);
    }

    @Override
    public final void y4(zzbvv result) {
        // The logger receives the result before h runs on the connector.
        zzehc.c(this.logger, result);
        this.connector.c.h();
    }
}
