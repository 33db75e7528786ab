/*
 * Callback that receives a result Bundle together with the request string it answers.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {
    void onResult(String req, Bundle bundle);
}
