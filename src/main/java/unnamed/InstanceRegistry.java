/*
 * Each constructor call adds the new instance to a public static set, which keeps it reachable.
 */
package unnamed;

import java.util.HashSet;

public final class InstanceRegistry {

    public static final HashSet<InstanceRegistry> instances = new HashSet<>();

    public InstanceRegistry() {
        instances.add(this);
    }
}
