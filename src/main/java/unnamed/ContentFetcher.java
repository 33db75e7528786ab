/*
 * Runs storage reads on a shared cached thread pool and hands text results back to the main looper
 * through a Handler. readText joins the path to StorageConfig.storageUrl and turns every failure
 * into an empty string. Images take a different route, through Glide with an ImageUrlModel
 * wrapping the path.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads texts and images from the content storage at StorageConfig.storageUrl. Texts come back on
 * the main thread; one that can't be read comes back empty, which the screens take as "hide".
 */
public class ContentFetcher {
    /**
     * A cached pool creates threads on demand and reuses idle ones, so concurrent loads run side
     * by side instead of queuing.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface TextCallback {
        void onText(String text);
    }

    public static void loadText(TextCallback callback, String path) {
        executor.execute(() -> {
            String text = readText(path);
            // Posting to the main handler lets the callback touch views directly.
            mainHandler.post(() -> callback.onText(text));
        });
    }

    /** A seed's description at path and its comma-separated features at path + "_features". */
    public static void fetchSeedContent(TextCallback description, TextCallback features, String path) {
        loadText(description, path);
        // These are two independent requests, so their callbacks can arrive in either order, e.g.
        // the features before the description.
        loadText(features, path + "_features");
    }

    public static String readText(String path) {
        try {
            // The path is appended with no separator added, so any slash between base and path has
            // to come from one of the two strings.
            HttpURLConnection connection = (HttpURLConnection) new URL(StorageConfig.storageUrl + path).openConnection();
            try {
                // Any status other than 200, e.g. 404 or 204, gives the same empty result as a
                // missing file.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return "";
                try (InputStream in = connection.getInputStream()) {
                    // Trimming means a file holding only whitespace also comes back empty, and is
                    // hidden like a missing one.
                    return new String(FileUtils.readStream(in), "UTF-8").trim();
                }
            } finally {
                // Runs on every path, including the early return for a bad status.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Every exception, such as a malformed URL or an I/O timeout, becomes an empty string
            // instead of reaching the caller.
            return "";
        }
    }

    /** Loads a storage path into the view through Glide and MyAppGlideModule's StreamModelLoader. */
    public static void loadImage(Context context, String path, ImageView view, boolean centerCrop, boolean circleCrop, boolean skipMemoryCache) {
        // When skipMemoryCache is true, Glide neither reads this image from nor stores it in its
        // memory cache, so each call decodes again.
        RequestBuilder<?> request = Glide.with(context).load(new ImageUrlModel(path)).skipMemoryCache(skipMemoryCache);
        if (centerCrop) request = request.centerCrop();
        // With both flags set, both transformations apply in order: centre crop, then circle crop.
        if (circleCrop) request = request.circleCrop();
        request.into(view);
    }
}
