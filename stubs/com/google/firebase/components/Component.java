package com.google.firebase.components;

import java.util.Set;

/**
 * Stand-in for a Firebase component, which no registry serves: the types it provides, whether it
 * is a value rather than a set element, and its dependencies.
 */
public class Component<T> {
    /**
     * This stub holds no factory, unlike Firebase's Component, which builds instances through
     * getFactory.
     */
    public final Set<Class<?>> provided;
    public final boolean value;
    public final Set<Dependency> dependencies;

    public Component(Set<Class<?>> provided, boolean value, Set<Dependency> dependencies) {
        this.provided = provided;
        this.value = value;
        this.dependencies = dependencies;
    }

    public Set<Class<?>> getProvidedInterfaces() {
        return provided;
    }

    public boolean isValue() {
        return value;
    }

    public Set<Dependency> getDependencies() {
        return dependencies;
    }
}
