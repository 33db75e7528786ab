package unnamed;

import java.io.File;
import java.io.IOException;

public class FileMarker {
    public final f04 fileStore;
    public final String markerName;

    public FileMarker(String markerName, f04 fileStore) {
        this.markerName = markerName;
        this.fileStore = fileStore;
    }

    /**
     * Returns false when the file already exists, or on IOException, which is logged.
     */
    public boolean create() {
        try {
            return getFile().createNewFile();
        } catch (IOException e) {
            AnalyticsLogger.getLogger().e("Error creating marker: " + markerName, e);
            return false;
        }
    }

    /**
     * Resolved again through fileStore on every call.
     */
    public final File getFile() {
        return fileStore.d(markerName);
    }

    public boolean exists() {
        return getFile().exists();
    }

    public boolean delete() {
        return getFile().delete();
    }

}
