/*
 * Lazily created singleton that shows a two-button dialog and stores the choice as the string
 * "true" (opt out) or "false" (allow) under KEY.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.elmedex.terrariamodmaster.R;

/** The CCPA opt-out of the sale of personal data; the choice is kept in PreferenceStore under KEY. */
public class CcpaManager {
    public static final String KEY = "ccpa_opt_out";
    public static CcpaManager instance;

    public static synchronized CcpaManager getInstance() {
        if (instance == null) {
            instance = new CcpaManager();
        }
        return instance;
    }

    public void show(Activity activity) {
        // The dialog is cancelable by default, so dismissing it with back or a tap outside stores
        // nothing, and the next check finds no choice.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.ccpa_title)
                .setMessage(R.string.ccpa_message)
                .setPositiveButton(R.string.ccpa_opt_out, (dialog, which) -> PreferenceStore.getInstance().putString(KEY, "true"))
                .setNegativeButton(R.string.ccpa_allow, (dialog, which) -> PreferenceStore.getInstance().putString(KEY, "false"))
                .show();
    }
}
