package unnamed;

import java.util.List;

/** Stand-in for Firebase's dependency-cycle error (obfuscated): the components in the cycle. */
public class rv3 extends RuntimeException {
    public final List<?> components;

    public rv3(List<?> components) {
        super("Dependency cycle detected: " + components);
        this.components = components;
    }
}
