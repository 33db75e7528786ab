/*
 * Keeps the item's JSON as a String, since org.json's JSONObject is not Serializable. getJson
 * parses a new object on each call.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** Carries an item's JSON to a detail screen, as an extra under "JSON_OBJECT_KEY". */
public class ItemPayload implements Serializable {
    public final String json;

    public ItemPayload(JSONObject json) {
        this.json = json.toString();
    }

    public JSONObject getJson() {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            // The text came from a valid object's toString, so a parse failure is treated as a
            // broken state.
            throw new IllegalStateException(e);
        }
    }
}
