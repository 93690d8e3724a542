/*
 * Read-only Map.Entry that can sit in a doubly linked chain through next and previous. Equality
 * compares key and value only against another LinkedMapEntry, and the hash is key hash XOR value
 * hash, as Map.Entry specifies; key and value must be non-null or these methods throw
 * NullPointerException. setValue always throws, so a value cannot be changed through the entry.
 */
package unnamed;

import java.util.Map;

public final class LinkedMapEntry implements Map.Entry
{
    public final Object key;
    public final EntryValue value;
    /**
     * Both links are mutable and left null by the constructor.
     */
    public LinkedMapEntry next;
    public LinkedMapEntry previous;
    
    public LinkedMapEntry(final Object key, final EntryValue value) {
        this.key = key;
        this.value = value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o != this) {
            if (o instanceof LinkedMapEntry) {
                final LinkedMapEntry linkedMapEntry = (LinkedMapEntry)o;
                if (!this.key.equals(linkedMapEntry.key) || !this.value.equals(linkedMapEntry.value)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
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
        return this.key.hashCode() ^ this.value.hashCode();
    }
    
    @Override
    public final Object setValue(final Object o) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }
    
    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
