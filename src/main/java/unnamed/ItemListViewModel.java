/*
 * Loads one category list on a new thread started by the constructor. The asset is read as a JSON
 * array and parsed by JsonHelper. The distinct categories are gathered in their first-seen order,
 * and the list is posted to the LiveData. The factory exists so the asset name can reach the
 * constructor.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one category list, an asset named by a card's fragment data (e.g. "maps.json"),
 * loaded off the main thread; the categories are the item kinds in list order, one tab each.
 */
public class ItemListViewModel extends AndroidViewModel {
    public static final String TAG = "ItemListViewModel";
    public final MutableLiveData<List<ContentItem>> items = new MutableLiveData<>();
    /**
     * Written by the loader thread and read on the main thread, hence volatile; it stays empty
     * until loading ends.
     */
    public volatile List<String> categories = new ArrayList<>();

    public ItemListViewModel(Application application, String fragmentData) {
        super(application);
        new Thread(() -> {
            try {
                List<ContentItem> list = JsonHelper.parseContent(new JSONArray(FileUtils.readAsset(application, fragmentData)), fragmentData);
                List<String> kinds = new ArrayList<>();
                for (ContentItem item : list) {
                    // First-seen order: items of kinds A, B, A give [A, B].
                    if (!kinds.contains(item.getCategory())) kinds.add(item.getCategory());
                }
                // Set before the post, so an observer of items already finds the categories.
                categories = kinds;
                items.postValue(list);
            } catch (Exception e) {
                // On any failure, items never gets a value and categories stays empty.
                Log.e(TAG, "Cannot load " + fragmentData, e);
            }
        }).start();
    }

    public LiveData<List<ContentItem>> getItems() {
        return items;
    }

    public List<String> getCategories() {
        return categories;
    }

    public static class ItemListViewModelFactory implements ViewModelProvider.Factory {
        public final Application application;
        public final String fragmentData;

        public ItemListViewModelFactory(Application application, String fragmentData) {
            this.application = application;
            this.fragmentData = fragmentData;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored; this factory always builds an ItemListViewModel.
            return (T) new ItemListViewModel(application, fragmentData);
        }
    }
}
