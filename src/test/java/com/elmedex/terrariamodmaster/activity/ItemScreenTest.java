/*
 * Robolectric tests of the item detail screen, opened with an entry of the bundled maps list,
 * taking its main button through each state. The states covered are coin and video unlocks,
 * download, cancel, delete, and open into a granted game folder. Two error cases are covered too:
 * a folder-picker answer without a folder, and a missing game. open waits for the main button
 * because the screen fills in after setup. downloaded marks an item owned and writes its file
 * where the screen looks for it, and acceptFileRequest lets a test serve the file download by hand
 * from a local socket.
 */
package com.elmedex.terrariamodmaster.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.elmedex.terrariamodmaster.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import unnamed.CoinStore;
import unnamed.ContentItem;
import unnamed.FileUtils;
import unnamed.GameFolderProvider;
import unnamed.ItemPayload;
import unnamed.JsonHelper;
import unnamed.PathResolver;
import unnamed.PreferenceStore;
import unnamed.StorageConfig;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ItemScreenTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** 0: Sky Castle, unlocked by a video; 1: Sunken Ruins, 50 coins. */
    public static ContentItem map(int index) throws Exception {
        String list = FileUtils.readAsset(RuntimeEnvironment.getApplication(), "maps.json");
        return JsonHelper.parseContent(new JSONArray(list), "maps.json").get(index);
    }

    public static ActivityItem open(ContentItem item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityItem.class)
                .putExtra("JSON_OBJECT_KEY", new ItemPayload(item.getJson()));
        ActivityItem screen = Robolectric.buildActivity(ActivityItem.class, intent).setup().get();
        // The tests read the button's label only after it has become visible.
        TestSupport.waitFor(() -> screen.findViewById(R.id.buttonDownload).getVisibility() == View.VISIBLE);
        return screen;
    }

    public static Button button(ActivityItem screen) {
        return screen.findViewById(R.id.buttonDownload);
    }

    /** An owned item whose file is already downloaded. */
    public static File downloaded(ContentItem item) throws Exception {
        CoinStore.addItem(item.getJson());
        // The file goes to the local path the screen itself derives from the item's file path, so
        // the screen treats the item as downloaded; mkdirs is needed because the parent folders
        // may not exist yet.
        File file = PathResolver.getLocalFile(RuntimeEnvironment.getApplication(), item.getFilePath());
        file.getParentFile().mkdirs();
        // The five bytes "world" are what the open test expects to find after the import.
        Files.write(file.toPath(), "world".getBytes());
        return file;
    }

    /** The connection that asks for a file; the page images' requests are turned away. */
    public static Socket acceptFileRequest(ServerSocket server) throws Exception {
        // Reads the first request line of each connection and returns only one whose path contains
        // /files/, leaving it open for the caller to close; a connection that sends nothing gives
        // a null line and is closed like the rest.
        while (true) {
            Socket client = server.accept();
            String request = new java.io.BufferedReader(new java.io.InputStreamReader(client.getInputStream())).readLine();
            if (request != null && request.contains("/files/")) return client;
            client.close();
        }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.useLocalStorage();
        TestSupport.mountStorage();
    }

    @Test
    public void coinUnlockIsRefusedWhenShortAndDoneWhenEnough() throws Exception {
        // 10 coins are fewer than the 50-coin price, so the first tap is refused and the balance
        // stays 10; raising it to 100 lets the second tap through and leaves 100 - 50 = 50.
        PreferenceStore.getInstance().putInt("coins_pref", 10);
        ActivityItem screen = open(map(1));
        assertEquals("Unlock for 50 coins", button(screen).getText().toString());

        TestSupport.tap(button(screen));
        assertEquals("Not enough coins.", ((android.widget.TextView) TestSupport.alert().findViewById(android.R.id.message)).getText().toString());
        assertEquals(10, CoinStore.getCoins());

        PreferenceStore.getInstance().putInt("coins_pref", 100);
        TestSupport.tap(button(screen));
        assertEquals("Download", button(screen).getText().toString());
        assertEquals(50, CoinStore.getCoins());
    }

    @Test
    public void aVideoUnlocksAndTheDownloadEndsWithTheFileOnDisk() throws Exception {
        // The game must be installed for a download to start; without it the not-installed dialog
        // shows, as the last test checks.
        TestSupport.installGame();
        ContentItem item = map(0);
        ActivityItem screen = open(item);
        assertEquals("Unlock for a video", button(screen).getText().toString());
        TestSupport.tap(button(screen));
        assertEquals("Download", button(screen).getText().toString());

        TestSupport.tap(button(screen));
        TestSupport.waitFor(() -> "Open".contentEquals(button(screen).getText()));
        File file = PathResolver.getLocalFile(screen, item.getFilePath());
        // The saved file must match, byte for byte, the sample under stubs/ that local storage
        // serves.
        assertArrayEquals(Files.readAllBytes(new File("stubs/content/maps/files/s/Sky_Castle.wld").toPath()), Files.readAllBytes(file.toPath()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buttonDelete).getVisibility());
    }

    @Test
    public void aCancelledDownloadResetsTheScreen() throws Exception {
        TestSupport.installGame();
        ContentItem item = map(1);
        // Because the item is owned, the unlock is skipped and the first tap starts the download.
        CoinStore.addItem(item.getJson());
        try (ServerSocket slow = new ServerSocket(0)) {
            // Points storage at a local socket that the test answers by hand, so the download can
            // be held halfway through.
            StorageConfig.storageUrl = "http://127.0.0.1:" + slow.getLocalPort();
            ActivityItem screen = open(item);
            TestSupport.tap(button(screen));
            try (Socket client = acceptFileRequest(slow); OutputStream out = client.getOutputStream()) {
                // The header announces 20000 bytes but only half is sent before the cancel, so the
                // download is still running when the loading layout appears.
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 20000\r\n\r\n".getBytes());
                out.write(new byte[10000]);
                out.flush();
                TestSupport.waitFor(() -> screen.findViewById(R.id.constraintLayoutLoading).getVisibility() == View.VISIBLE);
                TestSupport.tap(screen.findViewById(R.id.imageButtonCancel));
                // The remaining bytes are sent after the cancel, so a complete body still reaches
                // the screen; the checks below require that no file is kept anyway.
                out.write(new byte[10000]);
            }
            // Waits for the view model to report the download over before checking the layout and
            // the disk.
            TestSupport.waitFor(() -> !screen.viewModel.isDownloading());
            TestSupport.waitFor(() -> screen.findViewById(R.id.constraintLayoutLoading).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, button(screen).getVisibility());
            assertFalse(PathResolver.getLocalFile(screen, item.getFilePath()).exists());
        }
    }

    @Test
    public void deleteRemovesTheFileAndBringsBackTheDownload() throws Exception {
        ContentItem item = map(0);
        // The item starts owned with its file present, so the screen opens showing the delete
        // button.
        File file = downloaded(item);
        ActivityItem screen = open(item);
        TestSupport.tap(screen.findViewById(R.id.buttonDelete));
        assertFalse(file.exists());
        assertEquals(View.GONE, screen.findViewById(R.id.buttonDelete).getVisibility());
        assertEquals("Download", button(screen).getText().toString());
    }

    @Test
    public void openWritesTheFileIntoTheGrantedGameFolderAndStartsTheGame() throws Exception {
        Intent launch = TestSupport.installGame();
        ContentItem item = map(0);
        downloaded(item);
        File storage = temp.newFolder();
        // The temporary folder is saved as the granted game folder, so Open writes under it
        // instead of asking for a folder.
        PreferenceStore.getInstance().putString("urlPermission", GameFolderProvider.register(storage));
        ActivityItem screen = open(item);
        assertEquals("Open", button(screen).getText().toString());

        TestSupport.tap(button(screen));
        // Open copies the downloaded file into the Worlds folder under the granted folder and then
        // starts the game's package.
        File imported = new File(storage, "Android/data/com.and.games505.TerrariaPaid/Worlds/Sky_Castle.wld");
        assertEquals("world", new String(Files.readAllBytes(imported.toPath())));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(launch.getPackage(), started.getComponent().getPackageName());
    }

    @Test
    public void aFolderPickerAnswerWithoutAFolderShowsThePermissionError() throws Exception {
        ActivityItem screen = open(map(0));
        // Result code OK with an intent that carries no data is how the test presents a picker
        // answer that named no folder.
        screen.onActivityResult(0, Activity.RESULT_OK, new Intent());
        assertEquals(screen.getString(R.string.permission_error_mess), ((android.widget.TextView) TestSupport.alert().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void withoutTheGameTheNotInstalledDialogShowsAndNothingDownloads() throws Exception {
        ContentItem item = map(0);
        // The item is owned but the game is not installed: the tap must stop at the dialog, found
        // by its tag, with nothing downloading and no file written.
        CoinStore.addItem(item.getJson());
        ActivityItem screen = open(item);
        TestSupport.tap(button(screen));
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("The game is not installed."));
        assertFalse(screen.viewModel.isDownloading());
        assertFalse(PathResolver.getLocalFile(screen, item.getFilePath()).exists());
    }
}
