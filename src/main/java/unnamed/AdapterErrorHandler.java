/*
 * Acts as a failure callback: given a Throwable, it logs which adapter failed and yields null as
 * its result.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcgt;
import com.google.android.gms.internal.ads.zzfln;

/**
 * Logs a failed call to the named adapter.
 */
public final class AdapterErrorHandler implements zzfln {
    public final String adapterName;

    public AdapterErrorHandler(String adapterName) {
        this.adapterName = adapterName;
    }

    @Override
    public final Object a(Object obj) {
        // The cast throws ClassCastException on a non-Throwable argument.
        Throwable error = (Throwable) obj;
        zzcgt.c("Error calling adapter: " + adapterName);
        return null;
    }
}
