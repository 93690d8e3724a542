/*
 * Skeleton for a multimap whose behavior comes from a per-key map of value collections that
 * subclasses supply through the create* factory methods. Each view is built on first request,
 * cached in a transient field, and the same instance is returned on later calls. equals, hashCode
 * and toString all delegate to asMap(), so two multimaps match when their key-to-collection maps
 * match.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.google.common.collect.Multimap;

public abstract class AbstractMultimap implements Multimap {
    /**
     * Cached views are null until first requested; being transient, they are left out of
     * serialization and rebuilt lazily by their getters.
     */
    public transient Collection valuesView;
    public transient Set keySetView;
    public transient Collection entriesView;
    public transient Map mapView;

    public AbstractMultimap() {
    }

    /**
     * The int argument is ignored, so this behaves like the no-argument constructor.
     */
    public AbstractMultimap(int unused) {
    }

    public abstract Map createAsMap();

    public abstract Collection createValues();

    public abstract Set createKeySet();

    public abstract Iterator createEntryIterator();

    @Override
    public Collection values() {
        Collection values = this.valuesView;
        if (values == null) {
            values = this.createValues();
            this.valuesView = values;
        }

        return values;
    }

    @Override
    public Map asMap() {
        Map map = this.mapView;
        if (map == null) {
            map = this.createAsMap();
            this.mapView = map;
        }

        return map;
    }

    /**
     * Checks each key's collection in asMap iteration order and stops at the first one containing
     * the value; an empty multimap yields false.
     */
    public boolean containsValue(Object value) {
        Iterator iterator = this.asMap().values().iterator();

        Collection collection;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            collection = (Collection)iterator.next();
        } while(!collection.contains(value));

        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof Multimap) {
                Multimap multimap = (Multimap)other;
                // Equality rests only on the asMap views, so a multimap of a different concrete
                // class can still be equal.
                return this.asMap().equals(multimap.asMap());
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.asMap().hashCode();
    }

    @Override
    public Set keySet() {
        Set keySet = this.keySetView;
        if (keySet == null) {
            keySet = this.createKeySet();
            this.keySetView = keySet;
        }

        return keySet;
    }

    @Override
    public boolean remove(Object key, Object value) {
        // A key with no collection returns false without creating an entry for it.
        Collection collection = (Collection)this.asMap().get(key);
        return collection != null && collection.remove(value);
    }

    @Override
    public final String toString() {
        return this.asMap().toString();
    }
}
