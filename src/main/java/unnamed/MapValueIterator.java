/*
 * Iterator adapter that yields the values of the map entries produced by the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends TransformingIterator {
    @Override
    public final Object extractValue(Object obj) {
        // Each element must be a Map.Entry, or the cast throws.
        return ((Map.Entry)obj).getValue();
    }

    public MapValueIterator(Iterator it) {
        super(it);
    }
}
