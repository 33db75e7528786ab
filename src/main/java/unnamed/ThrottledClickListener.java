/*
 * Drops clicks within clickIntervalMs of the last accepted click, forwarding the rest to
 * onViewClick.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {

    /**
     * Being static, this timestamp is shared, so one accepted click throttles every instance.
     */
    public static long lastClickTime = 0;
    public int clickIntervalMs = 1_000;

    @Override
    public void onClick(View view) {
        if ((SystemClock.elapsedRealtime() - lastClickTime) < clickIntervalMs) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        onViewClick(view);
    }

    public abstract void onViewClick(View view);
}
