/*
 * Drives one mode row: a button that, once clicked, either imports a file already on disk or
 * downloads it first. Downloads go through the row's own DownloadViewModel, whose LiveData is
 * watched with a forever observer only while a download runs. The busy state swaps the button for
 * a progress image.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.elmedex.terrariamodmaster.R;

/**
 * One module row of a character (a game mode's file): downloads the file, then imports it into the
 * game's Players folder; the game starts when that succeeds.
 */
public class HeroModuleView {
    public final BaseActivity activity;
    public final String fileUrl;
    public final Runnable onSelected;
    public final Button button;
    public final View busyImage;
    public final DownloadViewModel download;
    /**
     * One observer instance, so the same one can be removed when the download ends.
     */
    public final Observer<DownloadResult> observer = this::onDownloadState;

    public HeroModuleView(BaseActivity activity, View row, String title, String fileUrl, Runnable onSelected) {
        this.activity = activity;
        this.fileUrl = fileUrl;
        this.onSelected = onSelected;
        // Built directly rather than through a ViewModelProvider, so each row keeps its own
        // download state.
        this.download = new DownloadViewModel(activity.getApplication());
        ((TextView) row.findViewById(R.id.moduleTitle)).setText(title);
        button = row.findViewById(R.id.moduleButton);
        busyImage = row.findViewById(R.id.moduleBusy);
        button.setOnClickListener(v -> onClick());
        // Starts with the button shown and the busy image gone.
        setBusy(false);
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public boolean isBusy() {
        return download.isDownloading();
    }

    public void cancel() {
        download.cancelDownload();
    }

    public void onClick() {
        // Runs first, in every branch.
        onSelected.run();
        // A file already on disk is imported without downloading again.
        if (PathResolver.getLocalFile(activity, fileUrl).exists()) {
            StorageAccessHelper.importFile(activity, fileUrl, StorageAccessHelper.FolderType.HEROES);
        } else if (StartupPermissions.hasPermissions(activity)) {
            onPermissionGranted();
        } else {
            // Request code 2; the activity's permission answer must lead back to
            // onPermissionGranted.
            PermissionHelper.request(activity, 2);
        }
    }

    public void onPermissionGranted() {
        // The game is checked before any download starts.
        if (!TerrariaLauncher.isTerrariaInstalled(activity)) {
            NotInstalledDialog.newInstance().show(activity.getSupportFragmentManager(), activity.getString(R.string.terraria_not_installed));
            return;
        }
        setBusy(true);
        // observeForever is not tied to a lifecycle, so onDownloadState removes it when the
        // download ends.
        download.getState().observeForever(observer);
        // Two attempts in all for network failures.
        download.startDownload(fileUrl, PathResolver.getBaseFolder(), PathResolver.getFileName(fileUrl), 2);
    }

    public void onDownloadState(DownloadResult result) {
        // Progress states are ignored; only the end changes the row.
        if (result.type != DownloadResult.FINISHED) return;
        download.getState().removeObserver(observer);
        setBusy(false);
        if (result.status == DownloadResult.SUCCESS) {
            StorageAccessHelper.importFile(activity, fileUrl, StorageAccessHelper.FolderType.HEROES);
        } else if (result.status == DownloadResult.NO_ROOM) {
            DialogHelper.showMessage(activity, R.string.file_storage_error_description);
        } else if (result.status == DownloadResult.NETWORK_ERROR) {
            // A cancelled download shows no message.
            DialogHelper.showMessage(activity, R.string.file_network_error_description);
        }
    }

    public void setBusy(boolean busy) {
        // INVISIBLE keeps the button's space, so the row does not change size.
        button.setVisibility(busy ? View.INVISIBLE : View.VISIBLE);
        busyImage.setVisibility(busy ? View.VISIBLE : View.GONE);
    }
}
