/*
 * Wraps a Map as a value object whose equality, hash code and text all come from that map, so two
 * instances holding equal maps compare equal.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AttributeMap {
    /**
     * Shared instance around an unmodifiable empty map; writing to its attributes throws
     * UnsupportedOperationException.
     */
    public static final AttributeMap EMPTY = new AttributeMap(Collections.unmodifiableMap(new HashMap()));
    public final Map attributes;

    /**
     * Keeps the given map itself, so later changes to it show through equals and hashCode.
     */
    public AttributeMap(Map map) {
        this.attributes = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AttributeMap)) {
            return false;
        }
        return this.attributes.equals(((AttributeMap) obj).attributes);
    }

    @Override
    public final int hashCode() {
        return this.attributes.hashCode();
    }

    @Override
    public final String toString() {
        return this.attributes.toString();
    }
}
