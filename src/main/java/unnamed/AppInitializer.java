/*
 * Starts the server-list load at launch with an empty callback, so the cache is filled ahead and
 * nothing waits for the result.
 */
package unnamed;

/** Start-up work of the launch: the server ranking is fetched ahead, for the server lists. */
public class AppInitializer {

    public static void init() {
        ServerCache.getInstance().loadServers(() -> {
        });
    }
}
