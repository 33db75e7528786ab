/*
 * Wraps the item's JSON and reads its seed field, which is an empty string when the field is
 * absent.
 */
package unnamed;

import org.json.JSONObject;

/** A world seed: the text to type into the game's world creation. */
public class SeedInfo extends ContentItem {

    public SeedInfo(JSONObject json) {
        super(json);
    }

    public String getSeed() {
        return json.optString("seed");
    }
}
