/*
 * Declares a zzggd implementation for zzyp that has no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzggd;
import com.google.android.gms.internal.ads.zzyp;

public final class ZypBinding implements zzggd<zzyp> {
}
