/*
 * Mutable pair of a text label and an integer count.
 */
package unnamed;

public class TaggedInt {
    public int count;
    public String label;

    public TaggedInt(String label, int count) {
        this.count = count;
        this.label = label;
    }
}
