package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a database reference (the obfuscated DatabaseReference) into k14's in-memory tree:
 * e(child) goes one level down, a() reads the value there, h(value) writes it.
 */
public class i14 {
    public final k14 database;
    public final String path;

    public i14(k14 database, String path) {
        this.database = database;
        this.path = path;
    }

    public i14 e(String child) {
        return new i14(database, path + "/" + child);
    }

    public Task<f14> a() {
        synchronized (database) {
            Object node = database.root;
            for (String part : path.split("/")) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            }
            return Tasks.forResult(new f14(node));
        }
    }

    @SuppressWarnings("unchecked")
    public Task<Void> h(Object value) {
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
            node.put(parts[parts.length - 1], value);
            return Tasks.forResult(null);
        }
    }
}
