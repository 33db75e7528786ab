package unnamed;

/** Owner of a ranking that RankComparator orders. */
public class RankingOwner {
}
