/*
 * Imports world and player files into the game's data folder and then starts the game. Above API
 * 29, importFile writes through a document-tree URI stored under "urlPermission", and prompts the
 * user to grant that folder when the stored value does not match the game package. At API 29 or
 * below, it copies the file straight to the external data path. FolderType supplies the subfolder
 * name in both paths.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import com.elmedex.terrariamodmaster.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class StorageAccessHelper {

    public static boolean isPaidAppPath(String path) {
        Log.d("TAG", path);
        // Decides whether a stored tree URI points at the game's folder by its suffix alone.
        return path.endsWith(TerrariaLauncher.GAME_PACKAGE);
    }

    public static boolean saveFileWithPermission(final BaseActivity activity, File file, FolderType folderType) {
        String urlPermission = PreferenceStore.getInstance().getString("urlPermission", "");
        // A missing preference defaults to "", and the check decides whether the stored grant is
        // reused. Otherwise the user is asked for access and the call returns false, so nothing is
        // launched yet.
        if (isPaidAppPath(urlPermission)) {
            return saveViaDocumentTree(activity, file, urlPermission, folderType);
        } else {
            // The dialog text depends on the folder type, and confirming it opens the folder
            // picker with the local file path attached.
            DialogHelper.showDialog(activity, R.string.permission_android11_title, folderType.isWorlds() ? R.string.permission_android11_mess : R.string.permission_android11_characters,
                    () -> requestFolderAccess(activity, file.getPath()));
        }
        return false;
    }

    public static boolean copyToExternalData(File file, FolderType folderType) {
        String name = file.getName();
        File output = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + TerrariaLauncher.GAME_PACKAGE + "/" + folderType.getFolderPath() + name);
        // An existing file at the target counts as success and is not overwritten.
        if (output.exists()) {
            return true;
        }
        try {
            FileUtils.copyFile(file, output);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void importFile(BaseActivity activity, String filePath, FolderType folderType) {
        if (!TerrariaLauncher.isTerrariaInstalled(activity)) {
            DialogHelper.showMessage(activity, R.string.terraria_not_installed);
            return;
        }

        // Versions after 29 need the document-tree route; older ones can write to the external
        // data path directly.
        if (Build.VERSION.SDK_INT > 29) {
            if (saveFileWithPermission(activity, PathResolver.getLocalFile(activity, filePath), folderType)) {
                TerrariaLauncher.launchTerraria(activity);
            }
        } else {
            if (copyToExternalData(PathResolver.getLocalFile(activity, filePath), folderType)) {
                TerrariaLauncher.launchTerraria(activity);
            } else
                DialogHelper.showMessage(activity, R.string.import_error);
        }
    }

    public static void requestFolderAccess(Activity activity, String path) {
        StorageManager storageManager = (StorageManager) activity.getSystemService(android.content.Context.STORAGE_SERVICE);
        // ファイル選択用Intentを取得し、起動する
        if (Build.VERSION.SDK_INT > 29) {
            // createOpenDocumentTreeIntent is only available from API 29, so this branch is
            // guarded.
            Intent intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            Uri uri = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);

            // The initial location is built by turning the root URI into a document URI and
            // appending a fixed encoded path, so the picker opens inside the game's data folder.
            Uri initialUri = Uri.parse(uri.toString()
                    .replace("/root/", "/document/")
                    + "%3AAndroid%2Fdata%2Fcom.and.games505.TerrariaPaid%2F");

            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
            // The local file path travels in the "PATH" extra, and the result arrives with request
            // code 0.
            intent.putExtra("PATH", path);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            activity.startActivityForResult(intent, 0);
        }
    }

    public static boolean saveViaDocumentTree(Activity activity, File worldData, String urlPermission, FolderType folderType) {
        try {
            Uri treeUri = Uri.parse(urlPermission);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                DocumentFile root = DocumentFile.fromTreeUri(activity, DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri)));
                if (root==null){
                    // A grant that no longer resolves is cleared, so the next import asks for
                    // access again.
                    PreferenceStore.getInstance().putString("urlPermission", "");
                }
                // The subfolder is looked up by FolderType's name and created if absent.
                DocumentFile worldsFolder = root.findFile(folderType.getFolderName());
                if (worldsFolder == null) {
                    worldsFolder = root.createDirectory(folderType.getFolderName());
                }
                if (worldsFolder==null){
                    PreferenceStore.getInstance().putString("urlPermission", "");
                }
                // A file that already exists in the folder is left untouched, yet the save is
                // still reported as successful.
                if (worldsFolder.findFile(worldData.getName()) == null) {
                    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                    String[] metas = worldData.getName().split("\\.");

                    String extension = null;
                    // A MIME type is looked up only when the name has exactly one dot. "world.wld"
                    // yields the type for "wld", while "a.b.wld" gets null.
                    if (metas.length == 2)
                        extension = mimeTypeMap.getMimeTypeFromExtension(metas[1]);
                    DocumentFile file = worldsFolder.createFile(extension, worldData.getName());
                    try (OutputStream os = activity.getContentResolver().openOutputStream(file.getUri())) {
                        os.write(FileUtils.readBytes(worldData));
                    }
                }
                Toast.makeText(activity, activity.getString(R.string.file_saved), Toast.LENGTH_LONG).show();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null folder or stream, is shown to the user with its
            // message, and the method returns false.
            Toast.makeText(activity, activity.getString(R.string.error_file_save) + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Each constant's name is both a DocumentFile child name and a path segment under the external
     * data folder.
     */
    public enum FolderType {
        WORLDS("Worlds"),
        HEROES("Players");

        public String folderName;

        FolderType(String folderName) {
            this.folderName = folderName;
        }

        public String getFolderName() {
            return folderName;
        }

        public String getFolderPath() {
            return folderName + "/";
        }

        /**
         * Chooses the worlds dialog message in saveFileWithPermission.
         */
        public boolean isWorlds() {
            return folderName.equals("Worlds");
        }
    }

}
