/*
 * Read-only accessors over one list item's JSON. Missing string keys give an empty string and a
 * missing price gives 0.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One entry of a category list, over its JSON. The JSON itself is the item's identity: CoinStore
 * records and finds owned items by it.
 */
public class ContentItem {
    /**
     * The same object passed in, handed out by getJson, so changes made through it change the
     * item.
     */
    public final JSONObject json;

    public ContentItem(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    public String getTitle() {
        return json.optString("title");
    }

    /** The name in the content storage, e.g. the description at /content/maps/descriptions/c/castle. */
    public String getName() {
        return json.optString("name");
    }

    /** The item's kind and content folder ("maps", "heroes", "seeds", "servers"). */
    public String getCategory() {
        return json.optString("type");
    }

    public String getFilePath() {
        return json.optString("file_link");
    }

    /** Comma-separated storage paths of the item's images. */
    public String getImages() {
        return json.optString("image_link");
    }

    public int getPrice() {
        // optInt coerces numeric strings and falls back to 0. Example: "price":"5" gives 5, while
        // "price":"abc" or no key gives 0, which makes the item not coin-locked.
        return json.optInt("price");
    }

    /** An item with a price unlocks with coins; one without, through a rewarded view. */
    public boolean isCoinLocked() {
        // A price of zero or below counts as not coin-locked.
        return getPrice() > 0;
    }
}
