package unnamed;

import java.util.Set;

/**
 * Stand-in for a Firebase component (obfuscated, in no served artifact): e() the types it
 * provides, k() whether it is a value rather than a set element, c() its dependencies.
 */
public class jv3<T> {
    public final Set<Class<?>> provided;
    public final boolean value;
    public final Set<qv3> dependencies;

    public jv3(Set<Class<?>> provided, boolean value, Set<qv3> dependencies) {
        this.provided = provided;
        this.value = value;
        this.dependencies = dependencies;
    }

    public Set<Class<?>> e() {
        return provided;
    }

    public boolean k() {
        return value;
    }

    public Set<qv3> c() {
        return dependencies;
    }
}
