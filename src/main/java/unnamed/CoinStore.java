/*
 * Keeps the player's coin balance and bought items in PreferenceStore, and describes the six coin
 * packs on sale. The balance is stored under "coins_pref" and is 100 when nothing is stored; owned
 * items are a JSON array string under "items_pref". Each method that changes the balance writes
 * the new value first and then pushes it to coinsLiveData, but only once getCoinsLiveData has
 * created that object. The pack catalogue is a LinkedHashMap built by initProducts, which
 * getProduct calls only when needed and getAllProducts calls on every call.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.elmedex.terrariamodmaster.App;
import com.elmedex.terrariamodmaster.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoinStore {

    /**
     * Pack catalogue keyed by product id, kept in insertion order; null until initProducts runs.
     */
    public static Map<String, CoinPack> products;
    /**
     * Created by getCoinsLiveData; while it is null, balance changes are stored but not announced.
     */
    public static AnyThreadLiveData<Integer> coinsLiveData = null;

    /**
     * Adds coins to the user's total.
     * This method updates the preference store and notifies the LiveData observer.
     *
     * @param coinsToAdd The number of coins to add.
     * @return The new total number of coins.
     */
    public static int addCoins(int coinsToAdd) {
        // Example: with nothing stored, adding 50 reads the default 100 and stores 150.
        int currentCoins = PreferenceStore.getInstance().getInt("coins_pref", 100);
        int newTotalCoins = currentCoins + coinsToAdd;
        PreferenceStore.getInstance().putInt("coins_pref", newTotalCoins);
        
        // Notify observers of the change
        if (coinsLiveData != null) {
            coinsLiveData.update(newTotalCoins);
        }
        return newTotalCoins;
    }

    /**
     * Returns the stored coin total.
     *
     * @return The current number of coins the player has.
     */
    public static int getCoins() {
        return PreferenceStore.getInstance().getInt("coins_pref", 100);
    }

    /**
     * A LiveData object that emits the current number of coins whenever it changes.
     * It is created on first use.
     *
     * @return A LiveData object holding the current coin count.
     */
    public static LiveData<Integer> getCoinsLiveData() {
        if (coinsLiveData == null) {
            coinsLiveData = new AnyThreadLiveData<>();
            // Set initial value from storage
            coinsLiveData.update(getCoins());
        }
        return coinsLiveData;
    }

    /**
     * Refuses when the balance is below amount and changes nothing. With 100 coins, spending 30
     * stores 70, spending 120 returns false, and spending exactly 100 is allowed and leaves 0.
     */
    public static boolean spendCoins(int amount) {
        int coins = getCoins();
        if (coins < amount) {
            return false;
        }

        int newCoinCount = coins - amount;
        PreferenceStore.getInstance().putInt("coins_pref", newCoinCount);
        if (coinsLiveData != null) {
            coinsLiveData.update(newCoinCount);
        }
        return true;
    }

    /**
     * Searches the stored items text for the item's JSON string, so a match depends on toString
     * giving the same text as when the item was appended.
     */
    public static boolean hasItem(JSONObject item) {
        String itemsString = PreferenceStore.getInstance().getString("items_pref", "");
        if (itemsString != null) {
            return itemsString.contains(item.toString());
        }
        return false;
    }

    public static void addItem(JSONObject item) {
        appendJsonItem(item, "items_pref");
    }

    /**
     * Coins are deducted only after the append succeeds, so a failed append leaves both the
     * balance and the item list unchanged.
     */
    public static boolean purchaseItem(ContentItem item) {
        int coins = getCoins();
        int price = item.getPrice();
        if (coins < price) {
            return false;
        }

        if (appendJsonItem(item.getJson(), "items_pref")) {
            int newCoinCount = coins - price;
            PreferenceStore.getInstance().putInt("coins_pref", newCoinCount);
            if (coinsLiveData != null) {
                coinsLiveData.update(newCoinCount);
            }
            return true;
        }
        return false;
    }

    public static List<String> getProductIds() {
        List<String> productIds = new ArrayList<>();
        productIds.add("coin_pack_1");
        productIds.add("coin_pack_2");
        productIds.add("coin_pack_3");
        productIds.add("coin_pack_4");
        productIds.add("coin_pack_5");
        productIds.add("coin_pack_6");
        return productIds;
    }

    /**
     * Parses the array stored under key, using "[]" when nothing is stored, appends item and
     * writes the whole array back. If the stored text does not parse, it prints the stack trace,
     * writes nothing and returns false.
     */
    public static boolean appendJsonItem(JSONObject item, String key) {
        JSONArray jArray = null;
        try {
            jArray = new JSONArray(PreferenceStore.getInstance().getString(key, "[]"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jArray != null) {
            jArray.put(item);
            PreferenceStore.getInstance().putString(key, jArray.toString());
            return true;
        }
        return false;
    }

    /**
     * Replaces products with a new map of six packs. Each pack gets its id, two strings formatted
     * from the app context with its amount and bonus, a drawable, and the same amount and bonus as
     * ints.
     */
    public static void initProducts() {
        products = new LinkedHashMap<>();

        products.put("coin_pack_1", new CoinPack(
                "coin_pack_1",
                App.getAppContext().getString(R.string.coins_amount_format, 100),
                App.getAppContext().getString(R.string.bonus_format, 0),
                R.drawable.coins_1,
                100,
                0
        ));

        products.put("coin_pack_2", new CoinPack(
                "coin_pack_2",
                App.getAppContext().getString(R.string.coins_amount_format, 500),
                App.getAppContext().getString(R.string.bonus_format, 250),
                R.drawable.coins_2,
                500,
                250
        ));

        products.put("coin_pack_3", new CoinPack(
                "coin_pack_3",
                App.getAppContext().getString(R.string.coins_amount_format, 2000),
                App.getAppContext().getString(R.string.bonus_format, 1000),
                R.drawable.coins_3,
                2000,
                1000
        ));

        products.put("coin_pack_4", new CoinPack(
                "coin_pack_4",
                App.getAppContext().getString(R.string.coins_amount_format, 6000),
                App.getAppContext().getString(R.string.bonus_format, 5000),
                R.drawable.coins_4,
                6000,
                5000
        ));

        products.put("coin_pack_5", new CoinPack(
                "coin_pack_5",
                App.getAppContext().getString(R.string.coins_amount_format, 20000),
                App.getAppContext().getString(R.string.bonus_format, 17500),
                R.drawable.coins_5,
                20000,
                17500
        ));

        products.put("coin_pack_6", new CoinPack(
                "coin_pack_6",
                App.getAppContext().getString(R.string.coins_amount_format, 50000),
                App.getAppContext().getString(R.string.bonus_format, 45000),
                R.drawable.coins_6,
                50000,
                45000
        ));
    }

    /**
     * Rebuilds the catalogue on every call and returns a new list of its values in insertion
     * order, coin_pack_1 first.
     */
    public static List<CoinPack> getAllProducts() {
        initProducts();
        return new ArrayList<>(products.values());
    }

    /**
     * Builds the catalogue only if it was never built; an unknown id returns null.
     */
    public static CoinPack getProduct(String id) {
        if (products == null) {
            initProducts();
        }
        return products.get(id);
    }
}
