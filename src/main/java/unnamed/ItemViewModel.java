/*
 * Exposes as LiveData whether an item's downloaded file is on disk. The check runs once at
 * construction and again on each refresh.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Whether an item's downloaded file is on disk. */
public class ItemViewModel extends AndroidViewModel {
    public final ContentItem item;
    public final MutableLiveData<Boolean> fileExists = new MutableLiveData<>();

    public ItemViewModel(Application application, ContentItem item) {
        super(application);
        this.item = item;
        // Also runs setValue, so the model must be created on the main thread, as refresh must be
        // called there.
        refresh();
    }

    public LiveData<Boolean> getFileExists() {
        return fileExists;
    }

    public void refresh() {
        // Uses the same path mapping as the downloads, so any file with that name in the base
        // folder counts.
        fileExists.setValue(PathResolver.getLocalFile(getApplication(), item.getFilePath()).exists());
    }

    public static class Factory implements ViewModelProvider.Factory {
        public final Application application;
        public final ContentItem item;

        public Factory(Application application, ContentItem item) {
            this.application = application;
            this.item = item;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored; the item given to the factory is passed on.
            return (T) new ItemViewModel(application, item);
        }
    }
}
