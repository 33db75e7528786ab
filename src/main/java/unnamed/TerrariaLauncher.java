/*
 * Helpers around one fixed game package. A PackageManager lookup tells whether it is installed,
 * its launch intent starts it, and store links open a package's page. A missing package is handled
 * everywhere as an ordinary case: a message, a false result or an empty version string.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.elmedex.terrariamodmaster.R;

/** The game: whether it is installed, starting it, and store pages. */
public class TerrariaLauncher {
    public static final String GAME_PACKAGE = "com.and.games505.TerrariaPaid";

    public static boolean isTerrariaInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GAME_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchTerraria(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(GAME_PACKAGE);
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity, and both cases show the not-installed message.
        if (intent == null) {
            DialogHelper.showMessage(activity, R.string.terraria_not_installed);
            return;
        }
        activity.startActivity(intent);
    }

    /** The store app's page of the package, or the store's web page where no store app is. */
    public static void openStore(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles market links; the same page then opens through a web
            // handler.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static String getVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands for "not installed", so callers cannot tell it from a package
            // with no version name.
            return "";
        }
    }
}
