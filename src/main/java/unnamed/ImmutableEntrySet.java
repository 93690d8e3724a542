/*
 * Read-only entry-set view over a SourceMap, with a backing entry array and a stored count.
 * Membership is answered by looking up the entry's key in the map, not by scanning the array.
 * Copying and iteration go through the inherited cachedList.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Map;

public final class ImmutableEntrySet extends KeyList {
    public final transient SourceMap backingMap;
    /**
     * size() returns this stored count, not entries.length.
     */
    public final transient int count;
    public final transient Object[] entries;

    public ImmutableEntrySet(SourceMap backingMap, Object[] entries, int count) {
        this.backingMap = backingMap;
        this.entries = entries;
        this.count = count;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        return cachedList().copyIntoArray(i, objArr);
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only if its value is non-null and equals the map's value for its
            // key. An entry with a null value therefore never matches, and neither does any object
            // that is not a Map.Entry.
            if (value != null && value.equals(this.backingMap.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return cachedList().listIterator(0);
    }

    @Override
    public final ImmutableList asList() {
        // Each call creates a new EntrySetList wrapping this set.
        return new EntrySetList(this);
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
