/*
 * Maps a storage path to its local download file. Only the path's last part is kept, so the local
 * name never depends on the folders in the path.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** Where downloaded content lands: the app's external files folder, then the base folder. */
public class PathResolver {

    public static String getBaseFolder() {
        // Starts and ends with a separator, because callers join it as plain text.
        return "/downloads/";
    }

    /** The last part of a storage path, e.g. "/content/maps/files/c/Castle.wld" gives "Castle.wld". */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static File getLocalFile(Context context, String path) {
        // "/content/maps/files/c/Castle.wld" maps to the external files folder plus
        // "/downloads/Castle.wld"; two paths with the same last part share one file.
        return new File(context.getExternalFilesDir(null) + getBaseFolder() + getFileName(path));
    }
}
