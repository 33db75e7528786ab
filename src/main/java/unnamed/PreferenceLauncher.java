/*
 * Replaces whatever fragment sits in the activity's fragmentContainer with the given one, tagged
 * so it can be found again later.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elmedex.terrariamodmaster.R;

/** Puts a fragment into the screen's fragment container. */
public class PreferenceLauncher {

    public static void launch(AppCompatActivity activity, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment, tag);
        // With the flag set, Back pops this transaction and brings the replaced fragment back;
        // without it the replacement cannot be undone with Back.
        if (addToBackStack) transaction.addToBackStack(tag);
        transaction.commit();
    }
}
