/*
 * A lazily created singleton. hasPermissions is the check: on API levels above 29 it reports true
 * without asking, and below that it looks only at the write permission. requestPermissions shows a
 * dialog that cannot be cancelled, and both of its buttons end in the activity's
 * onSkipPermissions, so the caller goes on whichever is chosen.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elmedex.terrariamodmaster.R;

/**
 * The storage permission of the launch. From Android 11 on the app writes only its own folder and
 * the game's folder through the picker, so it holds all it needs. Before that it asks once, and
 * either answer lets the launch go on.
 */
public class StartupPermissions {
    public static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static StartupPermissions instance;

    public interface Listener {
        void onSkipPermissions();
    }

    public static synchronized StartupPermissions getInstance() {
        if (instance == null) {
            instance = new StartupPermissions();
        }
        return instance;
    }

    public static boolean hasPermissions(Context context) {
        // SDK_INT above 29 means Android 11 or newer, where the write permission is never checked.
        return Build.VERSION.SDK_INT > 29
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The bound type requires the activity to implement Listener as well, which the compiler
     * enforces.
     */
    public <A extends Activity & Listener> void requestPermissions(A activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_rationale)
                .setCancelable(false)
                .setPositiveButton(R.string.allow, (dialog, which) -> {
                    // onSkipPermissions follows immediately after the request, so the launch
                    // continues while the system prompt is still showing rather than after it is
                    // answered.
                    ActivityCompat.requestPermissions(activity, PERMISSIONS, 1);
                    activity.onSkipPermissions();
                })
                .setNegativeButton(R.string.skip, (dialog, which) -> activity.onSkipPermissions())
                .show();
    }
}
