package unnamed;

import org.json.JSONObject;

/**
 * A character: besides its own file, four module files, one for each game mode.
 */
public class HeroInfo extends ContentItem {
    public static final String KEY_IMAGE = "medium";
    public static final String KEY_IMAGE_PLAIN = "journey";
    public static final String KEY_LEFT_IMAGE = "classic";
    public static final String KEY_RIGHT_IMAGE = "hardcore";

    public HeroInfo(JSONObject json) {
        super(json);
    }

    public String getMedium() {
        return json.optString(KEY_IMAGE);
    }

    public String getJourney() {
        return json.optString(KEY_IMAGE_PLAIN);
    }

    public String getClassic() {
        return json.optString(KEY_LEFT_IMAGE);
    }

    public String getHardcore() {
        return json.optString(KEY_RIGHT_IMAGE);
    }
}
