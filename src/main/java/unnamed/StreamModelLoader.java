/*
 * A model loader for Glide that turns an ImageUrlModel into a full URL by putting
 * StorageConfig.storageUrl in front of its path, and fetches it over HTTP with a 15 second
 * timeout. The factory creates a fresh loader on every build and has nothing to release on
 * teardown.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/** Opens an ImageUrlModel's path in the content storage as a stream. */
public class StreamModelLoader implements ModelLoader<ImageUrlModel, InputStream> {
    public static final int TIMEOUT_MS = 15000;

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull ImageUrlModel model, int width, int height, @NonNull Options options) {
        // The full URL also serves as the cache key, so models with the same path share cached
        // images.
        String url = StorageConfig.storageUrl + model.path;
        return new LoadData<>(new ObjectKey(url), new HttpUrlFetcher(new GlideUrl(url), TIMEOUT_MS));
    }

    @Override
    public boolean handles(@NonNull ImageUrlModel model) {
        // Accepts every ImageUrlModel without inspecting it.
        return true;
    }

    public static class StreamModelLoaderFactory implements ModelLoaderFactory<ImageUrlModel, InputStream> {
        @NonNull
        @Override
        public ModelLoader<ImageUrlModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new StreamModelLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
