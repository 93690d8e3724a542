/*
 * A shared MutableIntObjectMap created with initial capacity 0, plus createPool, which returns a
 * fresh map on every call.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;

public abstract class ObjectPools {
    public static final MutableIntObjectMap pool = new MutableIntObjectMap(0);

    public static final MutableIntObjectMap createPool() {
        return new MutableIntObjectMap();
    }
}
