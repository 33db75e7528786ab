package com.google.firebase.components;

import java.util.List;

/** Stand-in for Firebase's dependency-cycle error: the components in the cycle. */
public class DependencyCycleException extends RuntimeException {
    public final List<?> components;

    public DependencyCycleException(List<?> components) {
        super("Dependency cycle detected: " + components);
        this.components = components;
    }
}
