/*
 * Static helpers that build and show AlertDialogs for the given activity. Most take string
 * resource ids. The promote dialog chains two steps, spending coins and then saving the server's
 * timestamp through ServerCache, whose callback refreshes the rank.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.elmedex.terrariamodmaster.R;
import com.elmedex.terrariamodmaster.activity.ActivityServer;

/** The app's alert dialogs. */
public class DialogHelper {
    /** Coins a promotion costs, and the ranking time it adds. */
    public static final int PROMOTE_PRICE = 50;
    public static final long PROMOTE_TIME = 100;

    public static void confirmExit(Activity activity) {
        // Only the positive button finishes the activity; the negative button's null listener just
        // closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> activity.finish())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public static void showDialog(Activity activity, int titleRes, int messageRes) {
        showDialog(activity, titleRes, messageRes, null);
    }

    /** onOk, when given, runs after the OK button. */
    public static void showDialog(Activity activity, int titleRes, int messageRes, Runnable onOk) {
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The one-argument overload passes null here, so OK then only closes the
                    // dialog.
                    if (onOk != null) onOk.run();
                })
                .show();
    }

    public static void showMessage(Activity activity, int messageRes) {
        // Resolves the resource to text and passes no title.
        showMessage(activity, null, activity.getString(messageRes));
    }

    public static void showMessage(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * retry runs only on the positive button, so a refusal leaves the permission flow where it
     * was.
     */
    public static void showPermissionRationale(Activity activity, Runnable retry) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_rationale)
                .setPositiveButton(R.string.yes, (dialog, which) -> retry.run())
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /** Spends PROMOTE_PRICE coins to add PROMOTE_TIME to the server's ranking, then shows the new rank. */
    public static void showPromoteDialog(ActivityServer activity, ServerInfo server) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.promote_title)
                .setMessage(activity.getString(R.string.promote_message, PROMOTE_PRICE))
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // The coins are spent before anything is saved; when spendCoins returns false
                    // the user is told and nothing else happens.
                    if (!CoinStore.spendCoins(PROMOTE_PRICE)) {
                        showMessage(activity, R.string.dialog_not_enough_coins);
                        return;
                    }
                    // The callback ignores success and only refreshes the rank, and only if the
                    // activity is not finishing, since the callback may arrive after it closed.
                    ServerCache.getInstance().saveServerTimestamp(server.getTitle(), PROMOTE_TIME, success -> {
                        if (!activity.isFinishing()) activity.refreshRank();
                    });
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
