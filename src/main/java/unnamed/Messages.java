/*
 * Shows a short toast from a string resource; it holds no state.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class Messages {

    public static void showToast(Context context, int messageRes) {
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }
}
