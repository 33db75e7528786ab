/*
 * Accepts only the values 0, 1 and 2 and rejects every other int, through one shared instance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgge;

public final class KnownEnumChecker implements zzgge {
  public static final zzgge INSTANCE = new KnownEnumChecker();

  @Override
  public final boolean E(int value) {
    if (value != 0 && value != 1) {
      return value == 2;
    }
    return true;
  }
}
