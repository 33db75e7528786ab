package unnamed;

import com.google.android.gms.internal.ads.zzanm;

import java.util.Comparator;

/**
 * A comparator for ranks (zzanm objects).
 * <p>
 * Items with a higher rank value are ordered first.
 */
public final class RankComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        zzanm first = (zzanm) obj;
        zzanm second = (zzanm) obj2;
        // Subtracting first from second orders higher r first; equal r gives 0.
        return second.r - first.r;
    }

    /**
     * owner is accepted but not stored.
     */
    public RankComparator(RankingOwner owner) {
    }

}
