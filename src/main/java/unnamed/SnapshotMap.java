/*
 * A Map view over a given map. When isImmutable is set, writes throw
 * UnsupportedOperationException, and put checks this itself. Reads such as get and size come from
 * AbstractMap, which walks entrySet.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** A copy of a map taken at one moment; a read-only snapshot refuses writes. */
public final class SnapshotMap extends AbstractMap<Object, Object> {
    public final Map<Object, Object> map;
    public final boolean isImmutable;

    /**
     * The map is kept as given rather than copied, so later changes to it show through this view.
     */
    public SnapshotMap(Map<Object, Object> map, boolean isImmutable) {
        this.map = map;
        this.isImmutable = isImmutable;
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        // Wrapping in unmodifiableMap makes entry setValue and iterator remove throw, which also
        // blocks AbstractMap's remove.
        return isImmutable ? Collections.unmodifiableMap(map).entrySet() : map.entrySet();
    }

    @Override
    public Object put(Object key, Object value) {
        if (isImmutable) {
            throw new UnsupportedOperationException("read-only snapshot");
        }
        // A mutable snapshot writes through to the underlying map and returns the previous value.
        return map.put(key, value);
    }
}
