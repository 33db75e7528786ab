/*
 * Holds a media source with its mute flag, start offset and duration in microseconds; the tag
 * argument is not stored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzahf;

public final class FetchConfig {
    public final long durationUs;
    public final boolean muted;
    public final long offsetUs;
    public final zzahf source;

    public FetchConfig(zzahf source, boolean muted, long offsetUs, long durationUs, AccessTag tag) {
        this.source = source;
        this.muted = muted;
        this.offsetUs = offsetUs;
        this.durationUs = durationUs;
    }

}
