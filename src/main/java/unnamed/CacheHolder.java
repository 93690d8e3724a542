/*
 * Pairs an owner object with an insertion-ordered LinkedHashMap that starts empty for callers to
 * fill.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CacheHolder {
    public final Object owner;
    public final LinkedHashMap cache;

    public CacheHolder(Object owner) {
        this.owner = owner;
        this.cache = new LinkedHashMap();
    }
}
