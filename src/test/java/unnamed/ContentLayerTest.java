/*
 * Robolectric tests of the content layer over the app's own assets. They cover the main card list
 * and a category's items, how parsed entries get their paths prefixed, coin purchases, text
 * loading from storage, and the server time cache. Results from live data and background work are
 * read through TestSupport's await and waitFor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentLayerTest {

    @Test
    public void mainListAndCategoryListLoadFromAssets() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<ContentEntry> cards = TestSupport.await(ContentListViewModel.getInstance(app).getItemsLiveData());
        assertEquals("Maps", cards.get(0).getTitle());
        assertEquals("maps.json", cards.get(0).getFragmentData());
        assertEquals(4, cards.size());

        ItemListViewModel viewModel = new ItemListViewModel(app, "maps.json");
        List<ContentItem> items = TestSupport.await(viewModel.getItems());
        assertEquals(Arrays.asList("maps"), viewModel.getCategories());
        // Parsing turns a bare name into /content/<list>/files/<lower-case first letter>/<name>,
        // so Sky_Castle.wld becomes /content/maps/files/s/Sky_Castle.wld; image names are prefixed
        // the same way under images and joined by commas.
        assertEquals("/content/maps/files/s/Sky_Castle.wld", items.get(0).getFilePath());
        assertEquals("/content/maps/images/s/sky_castle_1.png,/content/maps/images/s/sky_castle_2.png", items.get(0).getImages());
    }

    @Test
    public void parseContentTakesAnExplicitTypeAndNeverPrefixesTwice() throws Exception {
        // The type Heroes overrides the list name, so Ranger.plr under medium becomes
        // /content/heroes/files/r/Ranger.plr.
        JSONArray array = new JSONArray("[{\"type\":\"Heroes\",\"medium\":\"Ranger.plr\",\"image_link\":\"r1.png\"}]");
        ContentItem item = JsonHelper.parseContent(array, "mixed.json").get(0);
        assertEquals("/content/heroes/files/r/Ranger.plr", new HeroInfo(item.getJson()).getMedium());

        // Parsing an already parsed object again leaves r1.png prefixed only once.
        ContentItem again = JsonHelper.parseContent(new JSONArray().put(item.getJson()), "mixed.json").get(0);
        assertEquals("/content/heroes/images/r/r1.png", again.getImages());
    }

    @Test
    public void purchaseSpendsCoinsOnlyWhenTheyAreEnough() throws Exception {
        // Coins start at 100: the price of 60 leaves 40, and the price of 50 is then refused, with
        // the balance and ownership unchanged.
        assertEquals(100, CoinStore.getCoins());
        ContentItem cheap = new ContentItem(new JSONObject("{\"title\":\"a\",\"price\":60}"));
        ContentItem dear = new ContentItem(new JSONObject("{\"title\":\"b\",\"price\":50}"));

        assertTrue(CoinStore.purchaseItem(cheap));
        assertEquals(40, CoinStore.getCoins());
        assertTrue(CoinStore.hasItem(cheap.getJson()));

        assertFalse(CoinStore.purchaseItem(dear));
        assertEquals(40, CoinStore.getCoins());
        assertFalse(CoinStore.hasItem(dear.getJson()));
    }

    @Test
    public void contentFetcherReadsTheStorageAndHandsEmptyTextWhenItCannot() throws Exception {
        TestSupport.useLocalStorage();
        String[] texts = new String[2];
        ContentFetcher.loadText(text -> texts[0] = text, "/content/maps/descriptions/s/sky_castle");
        // A missing path still calls back, with an empty string, which the wait below relies on.
        ContentFetcher.loadText(text -> texts[1] = text, "/content/maps/descriptions/n/no_such_map");
        TestSupport.waitFor(() -> texts[0] != null && texts[1] != null);

        assertTrue(texts[0].startsWith("Sky Castle: a sample map"));
        assertEquals("", texts[1]);
    }

    @Test
    public void serverCacheAddsSavedTimeToTheStoredValue() {
        // Both static instances are cleared so the cache starts empty.
        ServerCache.instance = null;
        com.google.firebase.database.FirebaseDatabase.instance = null;
        boolean[] saved = new boolean[2];
        // Times saved under the same key add up: 100 and then 20 give 120 after reloading.
        ServerCache.getInstance().saveServerTimestamp("127.0.0.1 Survival", 100, ok -> saved[0] = ok);
        TestSupport.waitFor(() -> saved[0]);
        ServerCache.getInstance().saveServerTimestamp("127.0.0.1 Survival", 20, ok -> saved[1] = ok);
        TestSupport.waitFor(() -> saved[1]);

        boolean[] loaded = new boolean[1];
        ServerCache.getInstance().loadServers(() -> loaded[0] = true);
        TestSupport.waitFor(() -> loaded[0]);
        assertEquals(120, ServerCache.getInstance().getServerTime("127.0.0.1 Survival"));
    }
}
