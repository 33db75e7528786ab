/*
 * Checks that one ThrottledClickListener drops a second tap at the same clock time, lets a tap
 * through 1001 ms later, and with a zero interval lets each tap through exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ThrottledClickListenerTest {

    @Test
    public void dropsTapsWithinTheIntervalAndPassesLaterOnes() {
        View view = new View(RuntimeEnvironment.getApplication());
        // An array, so the anonymous class can increment a count held by a captured, effectively
        // final variable.
        int[] clicks = {0};
        // onViewClick is reached only for taps the listener lets through; performClick calls the
        // listener's onClick.
        ThrottledClickListener listener = new ThrottledClickListener() {
            @Override
            public void onViewClick(View v) {
                clicks[0]++;
            }
        };
        view.setOnClickListener(listener);
        // lastClickTime is static, so it is reset and the clock advanced 5 s to make the first tap
        // pass whatever earlier tests did.
        ThrottledClickListener.lastClickTime = 0;
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));

        view.performClick();
        // Same clock time as the accepted tap, so it is dropped and the count stays at 1.
        view.performClick();
        assertEquals(1, clicks[0]);

        // A tap 1001 ms after the accepted one passes, so the default interval is no more than
        // that.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1001));
        view.performClick();
        assertEquals(2, clicks[0]);

        // With no interval each tap still passes once, not again through a re-entrant click.
        listener.clickIntervalMs = 0;
        view.performClick();
        assertEquals(3, clicks[0]);
    }
}
