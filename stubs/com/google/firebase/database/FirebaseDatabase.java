package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database, which no registry serves, as ServerCache reads and
 * writes it: one in-memory tree per process.
 */
public class FirebaseDatabase {
    public static FirebaseDatabase instance;
    /**
     * The tree lives only in memory here; Firebase syncs it with its server.
     */
    public final Map<String, Object> root = new LinkedHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
