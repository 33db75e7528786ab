/*
 * A lazily created singleton that exposes a LiveData of the seconds left until the next local
 * midnight. The value changes only while the LiveData has an active observer. The first observer
 * starts a runnable on the main looper that schedules itself again every second, and losing the
 * last observer removes it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.elmedex.terrariamodmaster.R;

import java.util.Calendar;

/**
 * The main screen's countdown to the next daily content update at local midnight: the seconds left,
 * refreshed every second while someone observes them.
 */
public class TimerManager {
    public static TimerManager instance;
    public final SecondsLeft timeLeft = new SecondsLeft();

    public static synchronized TimerManager getInstance() {
        if (instance == null) {
            instance = new TimerManager();
        }
        return instance;
    }

    public LiveData<Integer> getTimeLeft() {
        return timeLeft;
    }

    public String getTimerLabel(Context context) {
        return context.getString(R.string.timer_label);
    }

    public static int secondsToMidnight(Calendar now) {
        // Works on a clone so the caller's Calendar does not move. Adding a day and then zeroing
        // the time fields gives the coming midnight; for example, 23:59:30 gives 30.
        Calendar midnight = (Calendar) now.clone();
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return (int) ((midnight.getTimeInMillis() - now.getTimeInMillis()) / 1000);
    }

    public static class SecondsLeft extends LiveData<Integer> {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final Runnable tick = new Runnable() {
            @Override
            public void run() {
                // setValue is allowed here because the handler runs on the main looper.
                setValue(secondsToMidnight(Calendar.getInstance()));
                handler.postDelayed(this, 1000);
            }
        };

        @Override
        protected void onActive() {
            // Runs once at once, so a new observer gets a value without waiting a second for the
            // first tick.
            tick.run();
        }

        @Override
        protected void onInactive() {
            handler.removeCallbacks(tick);
        }
    }
}
