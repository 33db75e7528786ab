/*
 * Its onResult ignores every event name and bundle; nothing is kept.
 */
package unnamed;

import android.os.Bundle;

/** Drops events while analytics is not there yet. */
public class NoOpEventLogger implements BundleCallback {
    @Override
    public void onResult(String name, Bundle params) {
    }
}
