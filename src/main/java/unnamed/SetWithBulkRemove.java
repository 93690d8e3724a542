/*
 * Gives an AbstractSet a removeAll that picks the cheaper of two loops. Both removeAll and
 * retainAll reject a null argument with a NullPointerException before doing any work.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class SetWithBulkRemove extends AbstractSet {
    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean removeAll(Collection collection) {
        collection.getClass();
        if (collection instanceof CountingCollection) {
            collection = ((com.google.common.collect.d) ((CountingCollection) collection)).j();
        }
        // Walk this set instead when the other set is larger.
        if ((collection instanceof Set) && collection.size() > size()) {
            Iterator iterator = iterator();
            boolean changed = false;
            while (iterator.hasNext()) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    changed = true;
                }
            }
            return changed;
        }
        Iterator elements = collection.iterator();
        boolean removed = false;
        while (elements.hasNext()) {
            // Each remove reports whether an element left, so the result is true if at least one
            // was removed; repeated elements just return false.
            removed |= remove(elements.next());
        }
        return removed;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean retainAll(Collection collection) {
        collection.getClass();
        return super.retainAll(collection);
    }
}
