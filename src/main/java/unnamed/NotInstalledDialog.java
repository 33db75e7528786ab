/*
 * A DialogFragment, so the fragment manager can rebuild the dialog after the activity is
 * recreated. The positive button opens the store page for GAME_PACKAGE, and cancel only closes the
 * dialog.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.elmedex.terrariamodmaster.R;

/** Tells that the game is not installed, and offers its store page. */
public class NotInstalledDialog extends DialogFragment {

    public static NotInstalledDialog newInstance() {
        // Takes no arguments, so there is nothing to restore.
        return new NotInstalledDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.terraria_not_installed)
                .setPositiveButton(R.string.get_game, (dialog, which) ->
                        TerrariaLauncher.openStore(requireActivity(), TerrariaLauncher.GAME_PACKAGE))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
