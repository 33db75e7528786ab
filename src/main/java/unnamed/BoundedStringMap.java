/*
 * Insertion-ordered map of strings with a cap on the number of entries and on the length of each
 * key and value. getEntries and putAll synchronise on the instance, and every key and value passes
 * through cut before it is stored.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** String pairs, at most maxEntries of them, keys and values cut to maxLength. */
public class BoundedStringMap {
    public final int maxEntries;
    public final int maxLength;
    public final Map<String, String> entries = new LinkedHashMap<>();

    public BoundedStringMap(int maxEntries, int maxLength) {
        this.maxEntries = maxEntries;
        this.maxLength = maxLength;
    }

    public synchronized Map<String, String> getEntries() {
        // Returns a read-only copy, so later putAll calls do not show through a map handed out
        // earlier.
        return Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    public synchronized void putAll(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = cut(entry.getKey());
            // Once the map is full, new keys are skipped but existing keys can still be
            // overwritten. Example: with maxEntries 2 holding a and b, putting c is ignored while
            // putting a replaces its value.
            if (entries.size() >= maxEntries && !entries.containsKey(key)) continue;
            // A null value is stored as an empty string.
            entries.put(key, entry.getValue() == null ? "" : cut(entry.getValue()));
        }
    }

    public String cut(String text) {
        // Trimming comes before the length check, so "  abc  " with maxLength 2 becomes "ab"; keys
        // that differ only in surrounding spaces end up as one entry.
        String trimmed = text.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
