/*
 * Gives entry subclasses value equality with any Map.Entry, a hash built from key and value, and
 * key=value text, all read through getKey and getValue.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/** Base of the map entries: equality, hash and text by the Map.Entry contract. */
public abstract class AbstractEntry implements Map.Entry {
    public AbstractEntry(int flags) {
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return Objects.equals(getKey(), entry.getKey()) && Objects.equals(getValue(), entry.getValue());
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        // Null counts as 0, so key "a" (hash 97) with a null value hashes to 97 ^ 0 = 97.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
