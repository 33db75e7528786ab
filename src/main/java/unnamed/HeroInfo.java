/*
 * Reads a character's mode module paths from the shared ContentItem JSON. Each getter uses
 * optString, so a missing key gives an empty string rather than an exception.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A character: besides its own file, four module files, one for each game mode.
 */
public class HeroInfo extends ContentItem {
    /**
     * JSON keys of the four mode files.
     */
    public static final String KEY_MEDIUM = "medium";
    public static final String KEY_JOURNEY = "journey";
    public static final String KEY_CLASSIC = "classic";
    public static final String KEY_HARDCORE = "hardcore";

    public HeroInfo(JSONObject json) {
        super(json);
    }

    public String getMedium() {
        return json.optString(KEY_MEDIUM);
    }

    public String getJourney() {
        return json.optString(KEY_JOURNEY);
    }

    public String getClassic() {
        return json.optString(KEY_CLASSIC);
    }

    public String getHardcore() {
        return json.optString(KEY_HARDCORE);
    }
}
