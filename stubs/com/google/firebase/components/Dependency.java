package com.google.firebase.components;

/**
 * Stand-in for a Firebase component's dependency: the type depended on, whether it is injected
 * directly rather than deferred, and whether it asks for the set of that type.
 */
public class Dependency {
    /**
     * There is no required or optional flag here, unlike Firebase's isRequired.
     */
    public final Class<?> type;
    public final boolean direct;
    public final boolean set;

    public Dependency(Class<?> type, boolean direct, boolean set) {
        this.type = type;
        this.direct = direct;
        this.set = set;
    }

    public Class<?> getInterface() {
        return type;
    }

    public boolean isDirectInjection() {
        return direct;
    }

    public boolean isSet() {
        return set;
    }
}
