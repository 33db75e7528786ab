/*
 * MutableLiveData with one update method that works from any thread.
 */
package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/** A MutableLiveData that can be updated from any thread. */
public class AnyThreadLiveData<T> extends MutableLiveData<T> {

    public void update(T value) {
        // setValue may only be called on the main thread. Other threads use postValue, which
        // delivers later on the main thread; several quick posts can collapse to the last value.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
