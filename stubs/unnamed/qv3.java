package unnamed;

/**
 * Stand-in for a Firebase component dependency (obfuscated): c() the type depended on, e() whether
 * it is direct rather than deferred, g() whether it asks for the set of that type.
 */
public class qv3 {
    public final Class<?> type;
    public final boolean direct;
    public final boolean set;

    public qv3(Class<?> type, boolean direct, boolean set) {
        this.type = type;
        this.direct = direct;
        this.set = set;
    }

    public Class<?> c() {
        return type;
    }

    public boolean e() {
        return direct;
    }

    public boolean g() {
        return set;
    }
}
