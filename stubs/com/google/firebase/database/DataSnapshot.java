package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a snapshot of FirebaseDatabase's tree: getValue() is the raw value (a copy of the
 * map for a node with children), getValue(type) the value as that type.
 */
public class DataSnapshot {
    public final Object value;

    public DataSnapshot(Object value) {
        this.value = value instanceof Map ? new LinkedHashMap<>((Map<?, ?>) value) : value;
    }

    public Object getValue() {
        return value;
    }

    /**
     * This stub only casts, where Firebase would fill a custom class's fields from a map.
     */
    public <T> T getValue(Class<T> type) {
        if (value instanceof Number && type == Long.class) {
            return type.cast(((Number) value).longValue());
        }
        return value == null ? null : type.cast(value);
    }

    @Override
    public String toString() {
        return "DataSnapshot { value = " + value + " }";
    }
}
