/*
 * Downloads one file of the content storage on a new thread and reports through a MutableLiveData.
 * startDownload sets the busy flag, posts an initial progress state and loops over download()
 * while it reports a network error. download() streams the body to disk, posting progress per
 * chunk and checking the cancel flag between chunks. The thread deletes any partial file on
 * failure and posts a final result.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file of the content storage into the app's external files folder, off the main
 * thread, publishing DownloadResult states.
 */
public class DownloadViewModel extends AndroidViewModel {
    public final MutableLiveData<DownloadResult> state = new MutableLiveData<>();
    /**
     * Written on the calling thread and read on the worker, hence volatile.
     */
    public volatile boolean downloading = false;
    /**
     * Set by cancelDownload from any thread; the worker only reads it between chunks.
     */
    public volatile boolean cancelled = false;

    public DownloadViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<DownloadResult> getState() {
        return state;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void cancelDownload() {
        cancelled = true;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Fetches storageUrl + contentPath into getExternalFilesDir(null) + baseFolder + fileName; a
     * network failure is tried again up to attempts times in all.
     */
    public void startDownload(String contentPath, String baseFolder, String fileName, int attempts) {
        // A second call while one runs is ignored, including its arguments.
        if (downloading) return;
        downloading = true;
        cancelled = false;
        // Plain string joining, so baseFolder must start and end with a separator, as
        // "/downloads/" does.
        File target = new File(getApplication().getExternalFilesDir(null) + baseFolder + fileName);
        // setValue must run on the main thread, so startDownload is to be called there.
        state.setValue(DownloadResult.progress(0, 0));
        new Thread(() -> {
            int status = DownloadResult.NETWORK_ERROR;
            // Only NETWORK_ERROR is retried: attempts 2 means at most two tries. With attempts 0
            // nothing is fetched and the result is NETWORK_ERROR.
            for (int attempt = 0; attempt < attempts && status == DownloadResult.NETWORK_ERROR; attempt++) {
                status = download(StorageConfig.storageUrl + contentPath, target);
            }
            // Removes the partial file of a cancelled or failed download.
            if (status != DownloadResult.SUCCESS) FileUtils.deleteFile(target);
            // Cleared before the final post, so an observer of the end already sees
            // isDownloading() false.
            downloading = false;
            state.postValue(DownloadResult.finished(status, status == DownloadResult.SUCCESS ? target : null));
        }).start();
    }

    /**
     * Returns a DownloadResult status code and never throws IOException.
     */
    public int download(String url, File target) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // A non-200 answer counts as a network failure, so startDownload retries it.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return DownloadResult.NETWORK_ERROR;
                // getContentLength gives -1 when the server sends no length.
                long total = connection.getContentLength();
                if (!StorageUtils.hasEnoughMemory(total, StorageUtils.getAvailableExternalBytes())) {
                    return DownloadResult.NO_ROOM;
                }
                File folder = target.getParentFile();
                // A target folder that cannot be created is reported as NO_ROOM.
                if (folder != null && !folder.exists() && !folder.mkdirs()) return DownloadResult.NO_ROOM;
                try (InputStream in = new BoundedInputStream(connection.getInputStream(), total);
                     OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        // Returning here closes both streams; the partial file is deleted by
                        // startDownload.
                        if (cancelled) return DownloadResult.CANCELLED;
                        out.write(buffer, 0, read);
                        done += read;
                        // postValue keeps only the latest value until the main thread runs, so an
                        // observer may skip chunks.
                        state.postValue(DownloadResult.progress(done, total));
                    }
                }
                // Catches a cancel that came after the last chunk was read.
                return cancelled ? DownloadResult.CANCELLED : DownloadResult.SUCCESS;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // An IOException caused by the cancel is reported as CANCELLED, which stops the
            // retries.
            return cancelled ? DownloadResult.CANCELLED : DownloadResult.NETWORK_ERROR;
        }
    }
}
