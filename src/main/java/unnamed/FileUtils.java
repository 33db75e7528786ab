/*
 * Stream and file helpers that share one copy loop with an 8 KB buffer. Every stream they open is
 * closed by try-with-resources, also when copying fails.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /** True when the file is gone afterwards, also when it was never there. */
    public static boolean deleteFile(File file) {
        // delete() returning false means the file is still there.
        return !file.exists() || file.delete();
    }

    public static void copyFile(File source, File target) throws IOException {
        File parent = target.getParentFile();
        // The exists() check matters because mkdirs() also returns false for a folder that is
        // already there.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        // An existing target is overwritten from the start.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
    }

    public static byte[] readBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return readStream(in);
        }
    }

    /**
     * Reads to the end of the stream into memory and leaves closing the stream to the caller.
     */
    public static byte[] readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    public static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            // Decodes the asset's bytes as UTF-8.
            return new String(readStream(in), "UTF-8");
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // A read may fill less than the buffer, so only the count read is written; -1 ends the
        // loop.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
