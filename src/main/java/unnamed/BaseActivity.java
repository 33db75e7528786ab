/*
 * Base of every screen, built on AppCompatActivity. The options menu is inflated only once
 * menuEnabled has been set. Selected items open Settings or Help, or go back for the home arrow.
 */
package unnamed;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.elmedex.terrariamodmaster.R;
import com.elmedex.terrariamodmaster.activity.ActivityHelp;
import com.elmedex.terrariamodmaster.activity.ActivitySettings;

/**
 * Base of the app's screens: the support action bar, and the menu that ActivityHelper.initToolbarMenu
 * turns on (Settings and Help); the bar's home arrow goes back.
 */
public class BaseActivity extends AppCompatActivity {
    public boolean menuEnabled = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With the flag false the menu stays empty. ActivityHelper.initToolbarMenu sets the flag
        // and invalidates the menu so this method runs again.
        if (menuEnabled) {
            getMenuInflater().inflate(R.menu.main_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuSettings) {
            startActivity(new Intent(this, ActivitySettings.class));
            return true;
        } else if (id == R.id.menuHelp) {
            startActivity(new Intent(this, ActivityHelp.class));
            return true;
        } else if (id == android.R.id.home) {
            // The arrow calls onBackPressed rather than finish, so subclasses that change back
            // behaviour, such as ActivityWebView, handle the arrow the same way.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
