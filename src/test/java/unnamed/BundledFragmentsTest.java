/*
 * Robolectric checks of two small helpers: a messenger built on a main-looper Handler, and a
 * parcel creator whose newArray must return an array of the requested length.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundledFragmentsTest {

    @Test
    public void handlerMessengerKeepsTheRequestedCode() {
        Handler handler = new Handler(Looper.getMainLooper());
        HandlerMessenger messenger = new HandlerMessenger(handler);
        assertEquals(7, ((HandlerMessage) messenger.o0(7, 1, 2)).message.what);

        // uptimeMillis() plus 60000 is one minute ahead on the uptime clock that Handler uses for
        // scheduling, so the time is still in the future while the next lines run.
        messenger.n0(5, SystemClock.uptimeMillis() + 60_000);
        assertTrue(messenger.E(5));
        assertFalse(handler.hasMessages(2));
        messenger.k0(5);
        assertFalse(handler.hasMessages(5));
    }

    @Test
    public void payloadCreatorMakesAnArrayOfTheAskedSize() {
        assertEquals(3, new PayloadParcelCreator().newArray(3).length);
    }
}
