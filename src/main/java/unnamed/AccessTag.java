package unnamed;

/** Marks who may read a FetchConfig. */
public class AccessTag {
}
