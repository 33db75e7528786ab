/*
 * Stateless filter, shared through INSTANCE, that accepts state values 0 through 4 and rejects
 * every other int, including negatives.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgge;

public final class ValidStateFilter implements zzgge {
    public static final zzgge INSTANCE = new ValidStateFilter();

    @Override
    public final boolean E(int stateType) {
        return stateType == 0 ||
                stateType == 1 ||
                stateType == 2 ||
                stateType == 3 ||
                stateType == 4;
    }
}
