/*
 * Read-only view over one card's JSON.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A card of the main screen: its title and colour, an image in the app's assets, and the name of
 * the category list it opens.
 */
public class ContentEntry {
    public final JSONObject json;

    public ContentEntry(JSONObject json) {
        this.json = json;
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getTextColor() {
        // Like the other getters this uses optString, so a missing key gives an empty string; only
        // the text colour has its own fallback, white.
        return json.optString("text_color", "#FFFFFF");
    }

    public String getImagePath() {
        return json.optString("image");
    }

    public String getFragmentData() {
        return json.optString("fragment_data");
    }
}
