package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a database snapshot (the obfuscated DataSnapshot) of k14's tree: d() is the raw
 * value (a copy of the map for a node with children), e(type) the value as that type.
 */
public class f14 {
    public final Object value;

    public f14(Object value) {
        this.value = value instanceof Map ? new LinkedHashMap<>((Map<?, ?>) value) : value;
    }

    public Object d() {
        return value;
    }

    public <T> T e(Class<T> type) {
        if (value instanceof Number && type == Long.class) {
            return type.cast(((Number) value).longValue());
        }
        return value == null ? null : type.cast(value);
    }

    @Override
    public String toString() {
        return "f14 { value = " + value + " }";
    }
}
