/*
 * A mutable key-value entry owned by a ComparableKeyMap. Entries are ordered by key, and equals
 * and hashCode follow the java.util.Map.Entry rules. Writes first ask the owner to allow mutation.
 */
package unnamed;

import java.util.Map;

public final class ComparableEntry implements Map.Entry, Comparable {
    public final ComparableKeyMap owner;
    public final Comparable key;
    public Object value;

    public ComparableEntry(ComparableKeyMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    /**
     * Orders by key alone, so two entries with equal keys but different values compare as 0 while
     * equals returns false. other must be a ComparableEntry, and this key must be non-null.
     */
    @Override
    public final int compareTo(Object other) {
        return this.key.compareTo(((ComparableEntry) other).key);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any Map.Entry with an equal key and value matches, with null matching only null. So this
        // entry can equal an entry from another map type.
        if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) other;
            Object key = entry.getKey();
            Comparable key2 = this.key;
            if (key2 == null ? key == null : key2.equals(key)) {
                Object value = this.value;
                Object value2 = entry.getValue();
                if (value == null ? value2 == null : value.equals(value2)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int hashCode = 0;
        int hashCode2 = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        if (obj != null) {
            hashCode = obj.hashCode();
        }
        // XOR of the key and value hashes, with 0 used for null. For example, a null key with a
        // value hashing to 5 gives 5.
        return hashCode2 ^ hashCode;
    }

    @Override
    public final Object setValue(Object value) {
        // ensureMutable runs before the write, so if it throws, the old value stays in place.
        this.owner.ensureMutable();
        Object obj = this.value;
        this.value = value;
        return obj;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
