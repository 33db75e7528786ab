/*
 * Shows a non-cancelable consent dialog, or skips it when an answer is already stored and the
 * caller did not force it. Either button saves "granted" or "denied" under KEY and then runs
 * onDone. onDone is therefore the single continuation for every path that does not bail out early.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.elmedex.terrariamodmaster.R;

/**
 * Asks for consent to personalised ads and analytics once; the choice is kept in PreferenceStore
 * under KEY. Settings force it to be asked again.
 */
public class ConsentDialog {
    public static final String KEY = "consent_choice";
    public final Context context;

    public ConsentDialog(Context context) {
        this.context = context;
    }

    public void show(Activity activity, boolean forced, Runnable onDone) {
        // Any stored answer skips the dialog unless forced, and onDone runs at once on the calling
        // thread.
        if (!forced && !PreferenceStore.getInstance().getString(KEY, "").isEmpty()) {
            onDone.run();
            return;
        }
        // With no activity, or one that is finishing, nothing is shown and onDone never runs.
        if (activity == null || activity.isFinishing()) return;
        // Not cancelable, so the two buttons are the only way out, and each of them stores a
        // choice before continuing.
        new AlertDialog.Builder(context)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_message)
                .setCancelable(false)
                .setPositiveButton(R.string.consent_agree, (dialog, which) -> choose("granted", onDone))
                .setNegativeButton(R.string.consent_decline, (dialog, which) -> choose("denied", onDone))
                .show();
    }

    /**
     * Storing comes before onDone, so code run by onDone already sees the saved choice.
     */
    public static void choose(String choice, Runnable onDone) {
        PreferenceStore.getInstance().putString(KEY, choice);
        onDone.run();
    }
}
