package unnamed;

import com.google.android.gms.internal.ads.zzdac;
import com.google.android.gms.internal.ads.zzdbc;
import com.google.android.gms.internal.ads.zzdhz;
import com.google.android.gms.internal.ads.zzdih;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdkn;
import com.google.android.gms.internal.ads.zzejx;

import java.util.Collections;
import java.util.Set;

/**
 * A {@link zzdjm} whose signal sets are always empty.
 */
public final class EmptyAdSignalHandler extends zzdjm {

  /**
   * Creates an empty signal handler.
   *
   * @param executorService not used by this class
   * @param inputHandler passed on to the {@link zzdjm} constructor
   */
  public EmptyAdSignalHandler(zzejx executorService, zzdkn inputHandler) {
    // Only inputHandler reaches the superclass. The executor is discarded, and the second super
    // argument is always null.
    super(inputHandler, null);
  }

  /** Ignores the given request. Always returns an empty set. */
  @Override
  public final Set<zzdih<zzdbc>> e(zzdac request) {
    // Collections.emptySet is immutable, so callers cannot add to the returned set.
    return Collections.emptySet();
  }

  /** Ignores the given request. Always returns an empty set. */
  @Override
  public final Set<zzdih<zzdhz>> f(zzdac request) {
    return Collections.emptySet();
  }
}
