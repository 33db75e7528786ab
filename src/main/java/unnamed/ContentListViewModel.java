/*
 * Lazily created singleton that reads the card list from the app's assets once and publishes it
 * through LiveData. The first getInstance call starts a background thread that parses the asset
 * with JsonHelper and posts the result. Observers attached before or after that receive the same
 * list.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The cards of the main screen, loaded once from the asset "cards.json" off the main thread and
 * shared by the launch and main screens.
 */
public class ContentListViewModel {
    public static final String TAG = "ContentListViewModel";
    public static final String MAIN_LIST = "cards.json";
    public static ContentListViewModel instance;

    public final MutableLiveData<ArrayList<ContentEntry>> itemsLiveData = new MutableLiveData<>();

    public static synchronized ContentListViewModel getInstance(Context context) {
        if (instance == null) {
            // The application context is stored so the loader thread holds no screen. Only the
            // first caller's call starts a load; later calls share it.
            instance = new ContentListViewModel(context.getApplicationContext());
        }
        return instance;
    }

    public ContentListViewModel(Context context) {
        new Thread(() -> {
            try {
                // postValue is used because this runs off the main thread; observers get the list
                // on the main thread.
                itemsLiveData.postValue(JsonHelper.parseItems(new JSONArray(FileUtils.readAsset(context, MAIN_LIST))));
            } catch (Exception e) {
                // On failure nothing is posted, so observers never get a value, and this instance
                // never retries.
                Log.e(TAG, "Cannot load " + MAIN_LIST, e);
            }
        }).start();
    }

    public LiveData<ArrayList<ContentEntry>> getItemsLiveData() {
        return itemsLiveData;
    }
}
