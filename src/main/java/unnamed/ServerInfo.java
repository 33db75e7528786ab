/*
 * Typed reads of a server entry's JSON; a missing field gives an empty string or zero rather than
 * throwing.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A multiplayer server of the game. */
public class ServerInfo extends ContentItem {

    public ServerInfo(JSONObject json) {
        super(json);
    }

    public String getAddress() {
        return json.optString("address");
    }

    public int getPort() {
        return json.optInt("port");
    }

    public int getPlayerCount() {
        return json.optInt("players");
    }

    public String getLanguage() {
        return json.optString("language");
    }

    public String getVersion() {
        return json.optString("version");
    }

    public String getWorld() {
        return json.optString("world");
    }

    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        // The tags field is one comma-separated string, and each piece is trimmed with empty
        // pieces dropped. For example, "pvp, ,modded" gives [pvp, modded], and a missing field
        // gives an empty list.
        for (String tag : json.optString("tags").split(",")) {
            if (!tag.trim().isEmpty()) tags.add(tag.trim());
        }
        return tags;
    }
}
