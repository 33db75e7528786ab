/*
 * Keeps per-key totals stored under the servers node of Firebase Realtime Database, plus a local
 * map copy of them. loadServers fills that map once from the whole node, getServerTime reads only
 * from it, and saveServerTimestamp adds an amount to the stored total and updates the map. Every
 * key passes through sanitizeKey first, so reads and writes agree. Until loadServers succeeds the
 * map is null and reads return 0.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

public class ServerCache {

    public static ServerCache instance;
    public Map<String, Long> cache;

    public static ServerCache getInstance() {
        if (instance == null) {
            instance = new ServerCache();
        }
        return instance;
    }


    public void saveServerTimestamp(String key, long timestamp, BooleanCallback onComplete) {
        key = sanitizeKey(key);
        final String key1 = key;
        final DatabaseReference serversRef = FirebaseDatabase.getInstance().getReference("servers");
        serversRef.child(key).get().addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
            @Override
            public void onComplete(Task<DataSnapshot> task) {
                if (!task.isSuccessful()) {
                    Log.e("firebase", "Error getting data", task.getException());
                    if (onComplete != null) {
                        onComplete.onResult(false);
                    }
                } else {
                    Long value = task.getResult().getValue(Long.class);
                    // The given amount is added to any stored value rather than replacing it, e.g.
                    // stored 100 plus 50 writes 150, while a missing value writes just 50.
                    Long newTimestamp = value != null ? value + timestamp : timestamp;
                    // The write is not awaited, so onComplete reports true once the read
                    // succeeded, before the write finishes.
                    serversRef.child(key1).setValue(newTimestamp);


                    if (cache != null) {
                        cache.put(key1, newTimestamp);
                    }
                    if (onComplete != null) {
                        onComplete.onResult(true);
                    }
                }
            }
        });
    }

    public long getServerTime(String key) {
        key = sanitizeKey(key);
        if (cache == null) {
            return 0;
        }
        if (cache.containsKey(key)) {
            return cache.get(key);
        } else {
            return 0;
        }
    }

    public final String sanitizeKey(String key) {
        // Firebase keys may not contain . $ # [ or ], so those characters are removed, e.g. a.b#c
        // becomes abc; a null key throws NullPointerException.
        return key.replace(".", "")
                .replace("[", "")
                .replace("]", "")
                .replace("$", "")
                .replace("#", "");
    }

    public void loadServers(VoidCallback callback) {
        if (cache == null) {
            FirebaseDatabase.getInstance().getReference("servers").get().addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {

                @Override
                public void onComplete(Task<DataSnapshot> task) {
                    if (!task.isSuccessful()) {
                        Log.e("firebase", "Error getting data", task.getException());
                        callback.onResult();
                    } else {
                        Log.d("firebase", "success " + task.getResult().toString());
                        try {
                            // A snapshot value that is not a map throws ClassCastException here,
                            // which is caught and leaves cache null for the empty-map fallback
                            // below.
                            cache = (Map) task.getResult().getValue();
                        } catch (ClassCastException e) {
                            e.printStackTrace();
                        }
                        if (cache == null) {
                            cache = new HashMap<>();
                        }

                        if (callback != null) {
                            callback.onResult();
                        }
                    }
                }
            });
        } else {
            // With a map already present the callback runs at once on the calling thread, without
            // reloading from the database.
            callback.onResult();
        }
    }
}
