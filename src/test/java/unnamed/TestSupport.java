package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the local content storage, and waiting for work off the main thread. */
public final class TestSupport {
    public static ContentStorageServer server;

    /** Starts stubs/content on a free loopback port once and points the app at it. */
    public static synchronized void useLocalStorage() throws IOException {
        if (server == null) {
            server = new ContentStorageServer(new File("stubs/content"), 0);
        }
        StorageConfig.storageUrl = server.url();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T> T await(LiveData<T> data) {
        waitFor(() -> data.getValue() != null);
        return data.getValue();
    }
}
