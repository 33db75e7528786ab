package unnamed;

import androidx.fragment.app.FragmentManager;

/** Base of the screens that show dialogs as fragments and import files into the game. */
public class BaseActivity2 extends BaseActivity {

    public FragmentManager getFragmentManagerCompat() {
        return getSupportFragmentManager();
    }
}
