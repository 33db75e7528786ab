/*
 * Holds one storage path, fixed at construction, as the model to load.
 */
package unnamed;

/** An image of the content storage, by its path there; Glide loads it through StreamModelLoader. */
public class ImageUrlModel {
    public final String path;

    public ImageUrlModel(String path) {
        this.path = path;
    }
}
