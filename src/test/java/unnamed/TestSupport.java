/*
 * Test helpers that drive Robolectric's main looper and fake the device around the app.
 * useLocalStorage starts one content server for the whole JVM and points StorageConfig at it.
 * waitFor and await poll asynchronous work by running the main looper in short steps while letting
 * background threads run. tap, alert and press act on the UI and then run the looper, so the
 * effects are visible when they return. installGame and mountStorage make the package manager and
 * external storage report the game as installed and the storage as mounted with room.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the local content storage, and waiting for work off the main thread. */
public final class TestSupport {
    /**
     * Static, so every test in the same JVM shares one server; it is started lazily and never
     * stopped here.
     */
    public static ContentStorageServer server;

    /** Starts stubs/content on a free loopback port once and points the app at it. */
    public static synchronized void useLocalStorage() throws IOException {
        if (server == null) {
            server = new ContentStorageServer(new File("stubs/content"), 0);
        }
        // Set on every call, not only the first, so each test gets the server's URL even if an
        // earlier test changed StorageConfig.storageUrl.
        StorageConfig.storageUrl = server.url();
    }

    /** Runs the main looper, frames included, until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // Uses wall-clock time, because idleFor moves Robolectric's clock and could not bound the
        // real wait.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs tasks that are due within the next 20 ms of looper time; the real sleep below
            // gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked before the deadline, so a condition that becomes true on the last pass still
            // counts.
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
        // Treats null as not yet set, so a LiveData that only ever holds null times out after ten
        // seconds.
        waitFor(() -> data.getValue() != null);
        return data.getValue();
    }

    /** A tap as a person makes it, past ThrottledClickListener's interval since the last one. */
    public static void tap(View view) {
        // Together these put the clock at least 2 s past lastClickTime, so the tap passes whatever
        // earlier tests left in the static field.
        ThrottledClickListener.lastClickTime = 0;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        // Runs work the click posted, such as a dialog being shown, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest dialog, which must be an AlertDialog that is showing. */
    public static AlertDialog alert() {
        // Lets a dialog that was shown through a posted task appear before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Also throws when no dialog was shown (null) or when the latest one was dismissed.
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) throw new AssertionError("no alert showing: " + dialog);
        return (AlertDialog) dialog;
    }

    public static void press(AlertDialog dialog, int which) {
        // getButton returns null for a button the dialog lacks, so this then throws
        // NullPointerException.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void pressPositive() {
        press(alert(), DialogInterface.BUTTON_POSITIVE);
    }

    /** The game as a stand-in package that Robolectric's package manager knows, with its launcher. */
    public static Intent installGame() {
        // Carries only the package name, no version or application info.
        PackageInfo game = new PackageInfo();
        game.packageName = TerrariaLauncher.GAME_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        // Resolving this launcher intent gives an activity named <package>.MainActivity; returned
        // so a test can compare it with the intent the app starts.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(game.packageName);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = game.packageName;
        launcher.activityInfo.name = game.packageName + ".MainActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launch, launcher);
        return launch;
    }

    /** Mounted external storage with room for the downloads. */
    public static void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Total, free and available block counts of 100,000 each for the storage directory, so
        // free-space checks see room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
    }
}
