/*
 * Supplies a new one-element zzapo array holding a fresh zzara on each call, so no two callers
 * share an instance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzapo;
import com.google.android.gms.internal.ads.zzapq;
import com.google.android.gms.internal.ads.zzara;

public final class AudioExtractorFactory implements zzapq {
    @Override
    public final zzapo[] zza() {
        return new zzapo[]{new zzara()};
    }
}
