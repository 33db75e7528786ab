/*
 * Immutable-by-use value objects for the LiveData of a download. The two factories fill different
 * fields: progress() sets the percentage and the formatted sizes, finished() sets the status and
 * the file.
 */
package unnamed;

import java.io.File;

/**
 * A state of a download: type 0 is progress, type 1 the end. At the end, status 0 is success with
 * the file, 1 a cancelled download, 3 no room on the device, 4 a network failure.
 */
public class DownloadResult {
    public static final int PROGRESS = 0;
    public static final int FINISHED = 1;
    public static final int SUCCESS = 0;
    public static final int CANCELLED = 1;
    public static final int NO_ROOM = 3;
    public static final int NETWORK_ERROR = 4;

    public int type;
    /**
     * Progress results keep -1, which matches none of the status codes.
     */
    public int status = -1;
    public int progress;
    public String downloadedSize = "";
    public String totalSize = "";
    public String progressText = "";
    public File file;

    public static DownloadResult progress(long downloaded, long total) {
        DownloadResult result = new DownloadResult();
        result.type = PROGRESS;
        // Multiplying in long avoids overflow for large files: 512 of 2048 bytes gives 25. A total
        // of 0 or a negative one, such as an unknown length, gives 0.
        result.progress = total > 0 ? (int) (downloaded * 100 / total) : 0;
        result.downloadedSize = StorageUtils.formatBytes(downloaded);
        result.totalSize = StorageUtils.formatBytes(total);
        // E.g. "25%".
        result.progressText = result.progress + "%";
        return result;
    }

    public static DownloadResult finished(int status, File file) {
        DownloadResult result = new DownloadResult();
        result.type = FINISHED;
        result.status = status;
        // Null except on success.
        result.file = file;
        return result;
    }
}
