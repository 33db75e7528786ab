/*
 * Holds a sessionId and two BoundedStringMap instances, both built with 64 and one with 1024, the
 * other with 8192. putHeaders writes only to smallCache, and the getters return the entries of
 * each map.
 */
package unnamed;

import java.util.Map;

/**
 * Holds an identifier and two size-limited string maps.
 */
public class HeaderCache {
    public String sessionId = null;
    public final BoundedStringMap smallCache = new BoundedStringMap(64, 1024);
    public final BoundedStringMap largeCache = new BoundedStringMap(64, 8192);

    public Map<String, String> getSmallHeaders() {
        return smallCache.getEntries();
    }

    public Map<String, String> getLargeHeaders() {
        return largeCache.getEntries();
    }

    public void putHeaders(Map<String, String> map) {
        smallCache.putAll(map);
    }
}
