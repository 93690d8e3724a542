/*
 * Snapshot of a ParallelTask's four maps. The constructor copies each into a new HashMap, so later
 * puts or removals on the task's maps do not show here; the keys and values themselves are shared.
 */
package unnamed;

import java.util.HashMap;

public final class Registry {

    public final HashMap fields;

    public final HashMap methods;

    public final HashMap constructors;

    public final HashMap streams;

    public Registry(ParallelTask parallelTask) {
        // Each source map must be a HashMap, or the cast throws ClassCastException.
        this.fields = new HashMap((HashMap) parallelTask.fields);
        this.methods = new HashMap((HashMap) parallelTask.methods);
        this.constructors = new HashMap((HashMap) parallelTask.constructors);
        this.streams = new HashMap((HashMap) parallelTask.streams);
    }
}
