package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a reference into FirebaseDatabase's in-memory tree: child goes one level down, get
 * reads the value there, setValue writes it.
 */
public class DatabaseReference {
    public final FirebaseDatabase database;
    public final String path;

    public DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(database, path + "/" + child);
    }

    /**
     * Reads and writes complete at once from memory here, unlike Firebase, which makes a round
     * trip to its server.
     */
    public Task<DataSnapshot> get() {
        synchronized (database) {
            Object node = database.root;
            for (String part : path.split("/")) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            }
            return Tasks.forResult(new DataSnapshot(node));
        }
    }

    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        synchronized (database) {
            Map<String, Object> node = database.root;
            String[] parts = path.split("/");
            for (int i = 0; i < parts.length - 1; i++) {
                Object child = node.get(parts[i]);
                if (!(child instanceof Map)) {
                    child = new LinkedHashMap<String, Object>();
                    node.put(parts[i], child);
                }
                node = (Map<String, Object>) child;
            }
            // A null value is kept under its key here, where Firebase deletes the node.
            node.put(parts[parts.length - 1], value);
            return Tasks.forResult(null);
        }
    }
}
