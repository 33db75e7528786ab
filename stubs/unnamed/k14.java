package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the realtime database that ServerCache reads and writes (the obfuscated
 * FirebaseDatabase): one in-memory tree per process. b() is the instance, e(path) a reference.
 */
public class k14 {
    public static k14 instance;
    public final Map<String, Object> root = new LinkedHashMap<>();

    public static synchronized k14 b() {
        if (instance == null) {
            instance = new k14();
        }
        return instance;
    }

    public i14 e(String path) {
        return new i14(this, path);
    }
}
