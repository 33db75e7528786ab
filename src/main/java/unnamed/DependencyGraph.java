/*
 * Checks a list of Firebase components for dependency cycles. buildGraph makes one node per
 * component, indexes it under each interface it provides, links nodes along direct-injection
 * dependencies in both directions, and rejects a second provider of a single-value key.
 * checkForCycles then repeatedly removes nodes that nothing depends on, and if some components
 * cannot be removed it throws DependencyCycleException listing the nodes still caught between
 * dependents and dependencies.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds a graph of Firebase components and finds dependency cycles by Kahn-style peeling from the
 * roots.
 */
public class DependencyGraph {

    /**
     * Lookup key for providers: the same class gives two distinct keys, one for set provision and
     * one for single-value provision.
     */
    public static class ComponentKey
    {
        public final Class<?> type;
        public final boolean isSet;

        public ComponentKey(Class<?> cls, boolean isSet)
        {
            this.type = cls;
            this.isSet = isSet;
        }

        /**
         * Set keys may collect any number of providers; non-set keys admit only one.
         */
        public static boolean allowsMultiple(ComponentKey key)
        {
            return key.isSet;
        }

        public boolean equals(Object obj)
        {
            if(!(obj instanceof ComponentKey))
                return false;

            ComponentKey other = (ComponentKey)obj;

            // Both the class and the set flag must match, in step with hashCode below.
            return other.type.equals(type) && other.isSet == isSet;
        }

        public int hashCode()
        {
            return ((type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(isSet).hashCode());
        }
    }

    /**
     * One node per component; buildGraph fills both edge sets, and checkForCycles only ever
     * shrinks dependents.
     */
    public static class ComponentNode
    {
        public final Component<?> component;
        public final Set<ComponentNode> dependencies = new HashSet<>();
        public final Set<ComponentNode> dependents = new HashSet<>();

        public ComponentNode(Component<?> cp)
        {
            this.component = cp;
        }

        public void addDependency(ComponentNode node)
        {
            dependencies.add(node);
        }

        public void addDependent(ComponentNode node)
        {
            dependents.add(node);
        }

        public Component<?> getComponent() {
            return component;
        }

        public Set<ComponentNode> getDependencies() {
            return dependencies;
        }

        public boolean isLeaf() {
            return dependencies.isEmpty();
        }

        public boolean isRoot() {
            return dependents.isEmpty();
        }

        public void removeDependent(ComponentNode node) {
            dependents.remove(node);
        }
    }

    /**
     * Example: if A depends on B and B depends on A, neither starts as a root, nothing is peeled,
     * the count stays 0 against a list size of 2, and both nodes are reported because each still
     * has a dependent and a dependency.
     */
    public static void checkForCycles(List<Component<?>> list)
    {
        Set<ComponentNode> buildGraph = buildGraph(list);
        Set<ComponentNode> findRootNodes = findRootNodes(buildGraph);
        // Counts the nodes peeled off as roots.
        int i = 0;
        while(!findRootNodes.isEmpty())
        {
            ComponentNode node = findRootNodes.iterator().next();
            // Without this removal the loop would pick the same node forever.
            findRootNodes.remove(node);
            i++;

            for(ComponentNode nextNode : node.getDependencies())
            {
                // Detaching the peeled node can leave a dependency with no dependents, making it a
                // new root that joins the work set.
                nextNode.removeDependent(node);
                if(nextNode.isRoot())
                {
                    findRootNodes.add(nextNode);
                }
            }
        }

        // If as many nodes were peeled as there are components, there is no cycle.
        if(i == list.size())
            return;

        ArrayList arrayList = new ArrayList();
        for(ComponentNode componentNode : buildGraph)
        {
            // dependencies are never pruned, so a node is reported when it still has an unpeeled
            // dependent and depends on something; peeled nodes had no dependents left and are
            // excluded.
            if(!(componentNode.isRoot() || componentNode.isLeaf()))
            {
                arrayList.add(componentNode.getComponent());
            }
        }

        throw new DependencyCycleException(arrayList);
    }

    /**
     * Returns a new set of the nodes whose dependents set is empty; the input set is not changed.
     */
    public static Set<ComponentNode> findRootNodes(Set<ComponentNode> set)
    {
        HashSet<ComponentNode> hashSet = new HashSet<>();
        for(ComponentNode componentNode : set)
        {
            if(componentNode.isRoot())
                hashSet.add(componentNode);
        }
        return hashSet;
    }

    /**
     * The key's set flag is the negation of cp.isValue(). A second provider of a class under a
     * non-set key throws IllegalArgumentException.
     */
    public static Set<ComponentNode> buildGraph(List<Component<?>> list)
    {
        Map<ComponentKey, Set<ComponentNode>> hashMap = new HashMap<>(list.size());
        for(Component<?> cp : list)
        {
            ComponentNode componentNode = new ComponentNode(cp);
            for(Class<?> cls : cp.getProvidedInterfaces())
            {
                // A component whose isValue() is false registers under the set form of each
                // interface, so several such providers can share that key.
                ComponentKey key = new ComponentKey(cls, !cp.isValue());
                if(!hashMap.containsKey(key))
                    hashMap.put(key, new HashSet<>());
                Set<ComponentNode> set = hashMap.get(key);
                // The first provider of a non-set key is accepted; the second throws.
                if(!set.isEmpty() && !ComponentKey.allowsMultiple(key))
                {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", new Object[]
                            {
                                    cls
                            }));
                }
                set.add(componentNode);
            }
        }

        // Edges are added only after every provider is registered, so a dependency on a component
        // later in the list still resolves.
        for(Set<ComponentNode> set : hashMap.values())
        {
            for(ComponentNode componentNode : set)
            {
                for(Dependency dependency : componentNode.getComponent().getDependencies())
                {
                    // Only directly injected dependencies become edges. One with no provider is
                    // skipped rather than rejected.
                    if(dependency.isDirectInjection()) {
                        // A set dependency links to every provider under its key, a single-value
                        // one to its only provider.
                        Set<ComponentNode> set2 = hashMap.get(new ComponentKey(dependency.getInterface(), dependency.isSet()));
                        if(set2 == null) continue;

                        for(ComponentNode nextNode : set2)
                        {
                            componentNode.addDependency(nextNode);
                            // Edges are recorded both ways: peeling uses dependents, and the cycle
                            // report uses dependencies.
                            nextNode.addDependent(componentNode);
                        }
                    }
                }
            }
        }
        // A component that provides several interfaces is the same node object under each key, so
        // it appears once in this set.
        HashSet<ComponentNode> hashSet = new HashSet<>();
        for(Set<ComponentNode> set : hashMap.values())
        {
            hashSet.addAll(set);
        }
        return hashSet;
    }

}
