/*
 * Manages a named marker file in the FileStore's common directory, where the file's existence
 * alone carries the state; create, exists and delete all act on that one file.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.File;
import java.io.IOException;

public class FileMarker {
    public final FileStore fileStore;
    public final String markerName;

    public FileMarker(String markerName, FileStore fileStore) {
        this.markerName = markerName;
        this.fileStore = fileStore;
    }

    /**
     * Returns false both when the file already exists and when creation throws an IOException,
     * which is logged.
     */
    public boolean create() {
        try {
            return getFile().createNewFile();
        } catch (IOException e) {
            AnalyticsLogger.getLogger().error("Error creating marker: " + markerName, e);
            return false;
        }
    }

    public final File getFile() {
        return fileStore.getCommonFile(markerName);
    }

    public boolean exists() {
        return getFile().exists();
    }

    public boolean delete() {
        return getFile().delete();
    }

}
