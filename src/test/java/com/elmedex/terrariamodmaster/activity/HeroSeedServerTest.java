/*
 * Robolectric tests of three detail screens, fed by the app's bundled lists or by hand-built JSON.
 * A character bought with coins puts its module file into the game's players folder; a seed
 * unlocked by a video shows its value and copies it; a server's online state is checked against
 * local sockets, and a promotion raises its rank. The static helpers read an entry from a bundled
 * list, open a screen with that entry packed under JSON_OBJECT_KEY, and read a text view. Every
 * test starts from local storage and reset singletons, both prepared in setUp.
 */
package com.elmedex.terrariamodmaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.net.ServerSocket;

import unnamed.CoinStore;
import unnamed.ContentItem;
import unnamed.FileUtils;
import unnamed.GameFolderProvider;
import unnamed.ItemPayload;
import unnamed.JsonHelper;
import unnamed.PreferenceStore;
import unnamed.ServerCache;
import unnamed.ServerInfo;
import unnamed.ServerViewHolder;
import unnamed.TestSupport;
import com.google.firebase.database.FirebaseDatabase;

@RunWith(RobolectricTestRunner.class)
public class HeroSeedServerTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Reads the named asset as text, parses it under that list name, and returns the entry at
     * index; an index past the end of the list throws.
     */
    public static ContentItem item(String list, int index) throws Exception {
        String text = FileUtils.readAsset(RuntimeEnvironment.getApplication(), list);
        return JsonHelper.parseContent(new JSONArray(text), list).get(index);
    }

    /**
     * Builds the given activity through its full start with the item's JSON as an ItemPayload
     * extra, then makes one always-true pass of waitFor before returning it.
     */
    public static <T extends Activity> T open(Class<T> screen, ContentItem item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("JSON_OBJECT_KEY", new ItemPayload(item.getJson()));
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestSupport.waitFor(() -> true);
        return activity;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.useLocalStorage();
        TestSupport.mountStorage();
        // ServerCache and the database keep static instances, so clearing both makes each test
        // build fresh ones instead of seeing values saved by an earlier test.
        ServerCache.instance = null;
        FirebaseDatabase.instance = null;
    }

    @Test
    public void aCharacterBoughtWithCoinsShowsItsModulesAndAModuleLandsInPlayers() throws Exception {
        // installGame hands back the game's launch intent, which the end of the test uses to check
        // which package was started.
        Intent launch = TestSupport.installGame();
        File storage = temp.newFolder();
        // The temporary folder is registered and stored as the granted folder, so imported files
        // land under it.
        PreferenceStore.getInstance().putString("urlPermission", GameFolderProvider.register(storage));
        ActivityHero hero = open(ActivityHero.class, item("heroes.json", 1));
        assertEquals("Unlock for 80 coins", text(hero, R.id.buttonWatch));

        TestSupport.tap(hero.findViewById(R.id.buttonWatch));
        // Coins start at 100, so the 80-coin unlock leaves 100 - 80 = 20.
        assertEquals(20, CoinStore.getCoins());
        assertEquals(View.VISIBLE, hero.findViewById(R.id.layoutDownload).getVisibility());
        assertEquals("Classic", ((TextView) hero.findViewById(R.id.moduleClassic).findViewById(R.id.moduleTitle)).getText().toString());

        Button medium = hero.findViewById(R.id.moduleMedium).findViewById(R.id.moduleButton);
        TestSupport.tap(medium);
        // Choosing the medium module writes that module's file into the Players folder under the
        // granted folder.
        File imported = new File(storage, "Android/data/com.and.games505.TerrariaPaid/Players/Warrior_Medium.plr");
        TestSupport.waitFor(imported::exists);
        assertTrue(new String(java.nio.file.Files.readAllBytes(imported.toPath())).startsWith("stand-in game file Warrior_Medium.plr"));
        assertEquals(launch.getPackage(), shadowOf(hero).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void aSeedUnlockedByAVideoShowsAndCopiesItsSeed() throws Exception {
        // Seed 0 is unlocked by a video, so no coins change; its features text arrives later,
        // which is why the test waits for it.
        ActivitySeed seed = open(ActivitySeed.class, item("seeds.json", 0));
        TestSupport.waitFor(() -> text(seed, R.id.textViewFeatures).contains("Sample feature two"));
        assertTrue(text(seed, R.id.textViewDescription).startsWith("Drunk World: a sample seed"));
        // The seed's value stays hidden until the seed is unlocked.
        assertEquals(View.GONE, seed.findViewById(R.id.layoutCopy).getVisibility());

        TestSupport.tap(seed.findViewById(R.id.buttonDownload));
        assertEquals("Open", text(seed, R.id.buttonDownload));
        assertEquals(View.VISIBLE, seed.findViewById(R.id.layoutCopy).getVisibility());
        assertEquals("5162020", text(seed, R.id.textViewContent));

        // Tapping the copy area must put exactly the shown seed text on the clipboard.
        TestSupport.tap(seed.findViewById(R.id.layoutBtnCopy));
        ClipboardManager clipboard = (ClipboardManager) seed.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("5162020", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void serverRowsAndScreenShowTheStatusAndPromotingRaisesTheRank() throws Exception {
        // Binding port 0 takes a free port, and closing it at once leaves a port nothing listens
        // on, so the check against it fails.
        int closedPort;
        try (ServerSocket closed = new ServerSocket(0)) {
            closedPort = closed.getLocalPort();
        }
        // This socket stays open for the whole test, so connections to its port succeed and the
        // first server counts as online.
        try (ServerSocket listening = new ServerSocket(0)) {
            String list = "[{\"title\":\"Up\",\"name\":\"up\",\"address\":\"127.0.0.1\",\"port\":" + listening.getLocalPort() + ",\"world\":\"crimson\",\"tags\":\"pvp\",\"image_link\":\"up.png\"},"
                    + "{\"title\":\"Down\",\"name\":\"down\",\"address\":\"127.0.0.1\",\"port\":" + closedPort + ",\"tags\":\"\",\"image_link\":\"down.png\"}]";
            java.util.List<ContentItem> servers = JsonHelper.parseContent(new JSONArray(list), "servers.json");

            ActivityContainer context = Robolectric.buildActivity(ActivityContainer.class, new Intent().putExtra("FRAGMENT_DATA", "servers.json")).setup().get();
            ServerViewHolder row = new ServerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_server, null, false));
            // The row is rebound before its first check answers: that late answer is not shown.
            java.util.List<Runnable> checks = new java.util.ArrayList<>();
            // Queuing the checks instead of running them lets the test choose the order in which
            // their answers come back.
            ShadowPausedAsyncTask.overrideExecutor(checks::add);
            row.bind(new ServerInfo(servers.get(1).getJson()));
            row.bind(new ServerInfo(servers.get(0).getJson()));
            // Tasks started after this line go back to the default executor.
            ShadowPausedAsyncTask.overrideExecutor(null);
            // The current server's check runs first and the stale one last, so if the stale answer
            // were shown, the row would end on the closed server's status.
            checks.get(1).run();
            checks.get(0).run();
            TestSupport.waitFor(() -> "Online".contentEquals(row.statusView.getText()));
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.tagsLayout.getLayoutParams().width);

            ActivityServer down = open(ActivityServer.class, servers.get(1));
            TestSupport.waitFor(() -> "Offline".equals(text(down, R.id.tvStatus)));

            ActivityServer up = open(ActivityServer.class, servers.get(0));
            TestSupport.waitFor(() -> "Online".equals(text(up, R.id.tvStatus)));
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, up.findViewById(R.id.layoutTags).getLayoutParams().width);
            // A new server starts at rank 0; with the default 100 coins, the promotion moves it to
            // 100 and leaves 50 coins.
            assertEquals("0", text(up, R.id.tvRank));
            TestSupport.tap(up.findViewById(R.id.btnPromote));
            // Confirms the promotion dialog.
            TestSupport.pressPositive();
            TestSupport.waitFor(() -> "100".equals(text(up, R.id.tvRank)));
            assertEquals(50, CoinStore.getCoins());
        }
    }
}
