/*
 * Asks for the storage permissions and routes the outcome. A granted permission goes straight to
 * the activity's Callback. Otherwise the system dialog is shown, and its answer arrives in the
 * activity with the same request code.
 */
package unnamed;

import android.app.Activity;
import android.Manifest;

import androidx.core.app.ActivityCompat;

/**
 * The storage permission of the downloads. request() calls the activity's Callback at once when
 * the permission is held, and otherwise asks; the answer comes to onRequestPermissionsResult.
 */
public class PermissionHelper {

    public interface Callback {
        void onStoragePermission(int requestCode);
    }

    public static void request(Activity activity, int requestCode) {
        if (StartupPermissions.hasPermissions(activity)) {
            // An activity that does not implement Callback gets nothing here.
            if (activity instanceof Callback) ((Callback) activity).onStoragePermission(requestCode);
        } else {
            // Requests all of StartupPermissions.PERMISSIONS at once.
            ActivityCompat.requestPermissions(activity, StartupPermissions.PERMISSIONS, requestCode);
        }
    }

    /** False once the user has refused for good: the system no longer shows the request. */
    public static boolean canAskAgain(Activity activity) {
        // shouldShowRequestPermissionRationale is also false before the first request, so false
        // alone does not tell a lasting refusal apart from never having asked.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
