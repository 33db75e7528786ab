/*
 * Presents a local folder to the app as the system's external-storage documents provider, so tests
 * can exercise the folder-picker grant without a device. register must run first: it sets the
 * static root that every other method resolves against, creates the game folder and attaches a
 * provider instance through Robolectric. After that, each document id maps to a file by dropping
 * its "primary:" prefix. Queries answer with MatrixCursor rows built from that file,
 * createDocument makes files or folders on disk, and openDocument opens them directly.
 */
package unnamed;

import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The system's external storage documents as the folder picker grants them, over a local folder:
 * document ids are "primary:" and a path below it.
 */
public class GameFolderProvider extends DocumentsProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    public static final String GAME_TREE = "primary:Android/data/" + TerrariaLauncher.GAME_PACKAGE;
    /**
     * Shared by every instance and set only by register; while it is null, new File(null, path)
     * resolves the path against the working directory instead.
     */
    public static File root;

    /** Serves folder as the device's storage; returns the tree URI of the game's folder there. */
    public static String register(File folder) {
        root = folder;
        // Drops the "primary:" prefix to get Android/data/<package> below the folder; mkdirs
        // returns false when the folder already exists, which is ignored.
        new File(folder, GAME_TREE.substring("primary:".length())).mkdirs();
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        // DocumentsProvider refuses to attach, with a SecurityException, unless the provider is
        // exported, grants URI permissions and guards reads and writes with MANAGE_DOCUMENTS.
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        // Robolectric builds the provider, attaches this info and registers it under AUTHORITY, so
        // ContentResolver calls for that authority reach it.
        Robolectric.buildContentProvider(GameFolderProvider.class).create(info);
        // The tree id is encoded into one path segment, so the ':' and '/' in GAME_TREE appear
        // percent-encoded in the returned string.
        return android.provider.DocumentsContract.buildTreeDocumentUri(AUTHORITY, GAME_TREE).toString();
    }

    /**
     * Cuts the first eight characters whatever they are, so an id shorter than "primary:" throws
     * StringIndexOutOfBoundsException; "primary:Android/data/x/Saves" maps to
     * root/Android/data/x/Saves.
     */
    public static File file(String documentId) {
        return new File(root, documentId.substring("primary:".length()));
    }

    /**
     * Adds a row even for a file that does not exist; such a file is not a directory and is typed
     * application/octet-stream, and every row gets the same create and write flags.
     */
    public static void addRow(MatrixCursor cursor, String documentId) {
        File file = file(documentId);
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId)
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
                .add(Document.COLUMN_FLAGS, Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_WRITE);
    }

    /**
     * With a null projection the four default columns are used; RowBuilder.add skips any column
     * the projection leaves out, so addRow works for any projection.
     */
    public static MatrixCursor cursor(String[] projection) {
        return new MatrixCursor(projection != null ? projection : new String[]{Document.COLUMN_DOCUMENT_ID,
                Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        // Ignores the projection and lists no roots; the app reaches documents only through the
        // tree URI from register.
        return cursor(null);
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) {
        MatrixCursor cursor = cursor(projection);
        addRow(cursor, documentId);
        return cursor;
    }

    @Override
    public Cursor queryChildDocuments(String parentId, String[] projection, String sortOrder) {
        MatrixCursor cursor = cursor(projection);
        // list() returns null when the parent is missing or is not a folder, which yields an empty
        // cursor; child ids are parent + "/" + name, as in "primary:A/Players".
        String[] names = file(parentId).list();
        for (String name : names == null ? new String[0] : names) addRow(cursor, parentId + "/" + name);
        return cursor;
    }

    @Override
    public boolean isChildDocument(String parentId, String documentId) {
        // A plain string prefix test: the parent itself counts, as does any id that begins with
        // its text.
        return documentId.startsWith(parentId);
    }

    @Override
    public String createDocument(String parentId, String mimeType, String displayName) throws FileNotFoundException {
        String id = parentId + "/" + displayName;
        try {
            // When the name is already taken, both mkdirs and createNewFile return false, so
            // creating it fails instead of choosing another name.
            boolean made = Document.MIME_TYPE_DIR.equals(mimeType) ? file(id).mkdirs() : file(id).createNewFile();
            if (!made) throw new FileNotFoundException(id);
        } catch (IOException e) {
            // Rewrapped because this override may throw only FileNotFoundException; the message is
            // kept, but the cause is not.
            throw new FileNotFoundException(e.getMessage());
        }
        return id;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        // parseMode turns "r", "w", "rw", "wt" and the like into open flags and throws
        // IllegalArgumentException for any other mode.
        return ParcelFileDescriptor.open(file(documentId), ParcelFileDescriptor.parseMode(mode));
    }
}
