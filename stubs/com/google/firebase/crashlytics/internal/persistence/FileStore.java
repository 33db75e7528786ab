package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

/** Stand-in for Crashlytics' file store, which no registry serves: getCommonFile(name) is a file in its folder. */
public class FileStore {
    public final File folder;

    public FileStore(File folder) {
        this.folder = folder;
    }

    public File getCommonFile(String name) {
        return new File(folder, name);
    }
}
