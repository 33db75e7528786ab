package unnamed;

import com.google.android.gms.internal.ads.zzgge;

public final class KnownEnumChecker implements zzgge {
  public static final zzgge INSTANCE = new KnownEnumChecker();

  @Override
  public final boolean E(int watchdog) {
    if (watchdog != 0 && watchdog != 1) {
      return watchdog == 2;
    }
    return true;
  }
}
