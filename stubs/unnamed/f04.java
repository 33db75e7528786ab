package unnamed;

import java.io.File;

/** Stand-in for Crashlytics' file store (obfuscated): d(name) is a file in its folder. */
public class f04 {
    public final File folder;

    public f04(File folder) {
        this.folder = folder;
    }

    public File d(String name) {
        return new File(folder, name);
    }
}
