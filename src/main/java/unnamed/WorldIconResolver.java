/*
 * Maps a server's world name to a drawable, ignoring case: corruption and crimson each get their
 * own icon, and any other name gets the forest icon.
 */
package unnamed;

import com.elmedex.terrariamodmaster.R;

/** The icon of a server's world evil. */
public class WorldIconResolver {

    public static int getIconRes(ServerInfo server) {
        switch (server.getWorld().toLowerCase()) {
            case "corruption":
                return R.drawable.world_corruption;
            case "crimson":
                return R.drawable.world_crimson;
            default:
                return R.drawable.world_forest;
        }
    }
}
