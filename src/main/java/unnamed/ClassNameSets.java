package unnamed;

import java.util.Collections;
import java.util.Set;

public class ClassNameSets {
    public ClassNameSets() {}

    public ClassNameSets(int ignored) {}

    // Returns the shared empty instance when the given set has no entries.
    public static AreaSet unwrapIfEmpty(AreaSet areas) {
        EntryTable entries = areas.entries;
        // The size is checked after compact(), and a set with no entries is swapped for the shared
        // AreaSet.EMPTY.
        entries.compact();
        if (entries.size > 0) {
            return areas;
        }
        return AreaSet.EMPTY;
    }

    /**
     * Returns an immutable one-element set, and a null element is accepted.
     */
    public static Set singletonSet(Object element) {
        final Set singleton = Collections.singleton(element);
        return singleton;
    }
}
