/*
 * Static set-up helpers that screens call on a BaseActivity: the status bar colour, the action
 * bar's elevation, the up arrow, and switching on the shared options menu. The action-bar helpers
 * do nothing when the activity has no support action bar, so they are harmless on screens without
 * one.
 */
package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.elmedex.terrariamodmaster.R;

/** Window and action bar set-up shared by the screens. */
public class ActivityHelper {

    /** The status bar takes the app's dark colour. */
    public static void setupWindow(BaseActivity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    /** The action bar takes the app's colour and lies flat on the content. */
    public static void initToolbar(BaseActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // Zero elevation removes the shadow under the bar.
            actionBar.setElevation(0);
        }
    }

    /** The action bar gets a back arrow. */
    public static void setupToolbar(BaseActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** The action bar gets the menu with Settings and Help. */
    public static void initToolbarMenu(BaseActivity activity) {
        // Setting the flag alone changes nothing until the menu is rebuilt. invalidateOptionsMenu
        // makes the framework call onCreateOptionsMenu again, and there BaseActivity reads
        // menuEnabled.
        activity.menuEnabled = true;
        activity.invalidateOptionsMenu();
    }
}
