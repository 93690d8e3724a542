/*
 * Key set view over a map from keys to value collections, kept in step with the owning
 * MapBackedMultimap's element total. Queries delegate to the map or its keySet, and iteration
 * wraps the map's entry iterator in a KeyIterator. Removing a key clears its value collection and
 * subtracts that collection's size from the owner's totalSize.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MapKeySetView extends SetWithBulkRemove {
    public final MapBackedMultimap owner;
    public final Map map;

    public MapKeySetView(MapBackedMultimap owner, Map map) {
        this.owner = owner;
        super();
        map.getClass();
        this.map = map;
    }

    @Override
    public final void clear() {
        // Clearing removes entries one at a time through KeyIterator.remove rather than calling
        // map.clear directly.
        Iterator iterator = this.iterator();
        while (true) {
            KeyIterator keys = (KeyIterator) iterator;
            if (!keys.hasNext()) {
                return;
            }
            keys.next();
            keys.remove();
        }
    }

    @Override
    public final boolean contains(Object object) {
        return this.map.containsKey(object);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || this.map.keySet().equals(object);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        Iterator iterator = this.map.entrySet().iterator();
        return new KeyIterator(this, iterator);
    }

    @Override
    public final boolean remove(Object object) {
        // map.remove returns the key's value collection, or null when the key is absent, and an
        // absent key gives false.
        Collection collection = (Collection) this.map.remove(object);
        int count = collection == null ? 0 : collection.size();
        if (collection != null) {
            count = collection.size();
            collection.clear();
            // Keep the owner's element total in step with the removed values.
            this.owner.totalSize -= count;
        }
        // A key mapped to an empty collection is still removed from the map, yet the method
        // returns false because count is 0.
        return count > 0;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
