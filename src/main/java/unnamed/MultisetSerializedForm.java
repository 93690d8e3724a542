/*
 * Serialized form of a multiset. The constructor copies each entry of multiset.k() into parallel
 * element and count arrays. readResolve, which Java serialization calls after reading, rebuilds
 * the multiset from those arrays.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class MultisetSerializedForm implements Serializable {
    public final Object[] elements;
    public final int[] counts;

    public MultisetSerializedForm(com.google.common.collect.d multiset) {
        // Both arrays are sized from k().size() and filled by the iterator in step, so counts[i]
        // belongs to elements[i].
        int distinct = multiset.k().size();
        this.elements = new Object[distinct];
        this.counts = new int[distinct];
        Iterator iterator = multiset.k().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            MultisetEntry entry = (MultisetEntry) iterator.next();
            this.elements[i] = entry.element;
            this.counts[i] = entry.getCount();
            ++i;
        }
    }

    public Object readResolve() {
        int distinct = this.elements.length;
        CountMap builder = new CountMap();
        builder.ensureCapacity(distinct);
        for (int i = 0; i < this.elements.length; ++i) {
            Object element = this.elements[i];
            int count = this.counts[i];
            if (count == 0) {
                continue;
            }
            // A null element throws NullPointerException here, before anything is put into the
            // map.
            element.getClass();
            // Counts accumulate, so an element stored twice with counts 2 and 3 ends with 5; zero
            // counts were already skipped above.
            builder.put(builder.get(element) + count, element);
        }
        // When no entries survive, the shared d.h instance is returned instead of a new multiset.
        if (builder.size == 0) {
            int marker = CollectionConstants.marker;
            return com.google.common.collect.d.h;
        }
        return new com.google.common.collect.d(builder);
    }
}
