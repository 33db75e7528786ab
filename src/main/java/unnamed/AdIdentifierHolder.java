/*
 * Implements zzh and declares no members of its own, so it adds no behavior.
 */
package unnamed;

import com.google.android.gms.internal.ads_identifier.zzh;

public final class AdIdentifierHolder implements zzh {
}
