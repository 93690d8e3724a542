/*
 * Fail-fast iterator over an IndexedHashMap's slots. It yields keys for kind 0, EntryView objects
 * for kind 1 and values for any other kind. It walks indices from 0 to size−1, and sets
 * currentIndex to −1 once exhausted. Before each next or remove it compares the map's modCount
 * with its own expected copy. remove deletes the last returned key through the map and steps the
 * index back.
 */
package unnamed;

import java.util.Iterator;

public final class HashIterator implements Iterator {
    public final int kind;
    public final IndexedHashMap source;
    /**
     * Refers to the same map as source; modCount checks and removals go through this field.
     */
    public final IndexedHashMap map;

    public int expectedModCount;
    public int currentIndex;

    /**
     * −1 means no element is available to remove, either before the first next or right after a
     * remove.
     */
    public int lastIndex;

    public HashIterator(IndexedHashMap indexedHashMap, int i) {
        this.kind = i;
        this.source = indexedHashMap;
        this.map = indexedHashMap;
        this.expectedModCount = indexedHashMap.modCount;
        // An empty map starts at −1, so hasNext is false from the outset.
        this.currentIndex = indexedHashMap.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.currentIndex >= 0;
    }

    @Override
    public final Object next() {
        IndexedHashMap indexedHashMap = this.map;
        if (indexedHashMap.modCount == this.expectedModCount) {
            if (hasNext()) {
                int i = this.currentIndex;
                this.lastIndex = i;
                IndexedHashMap sourceMap = this.source;
                Object obj;
                switch (this.kind) {
                    case 0:
                        obj = sourceMap.keyArray()[i];
                        break;
                    case 1:
                        obj = new EntryView(sourceMap, i);
                        break;
                    default:
                        obj = sourceMap.valueArray()[i];
                        break;
                }
                // The end is judged against the map's current size. For example, with size 3,
                // returning index 2 gives 3, which is ≥ 3, so currentIndex becomes −1.
                int i2 = this.currentIndex + 1;
                if (i2 >= indexedHashMap.size) {
                    i2 = -1;
                }
                this.currentIndex = i2;
                return obj;
            }
            CoroutineErrors.throwNoSuchElement();
            return null;
        }
        ConcurrencyErrors.throwConcurrentModification();
        return null;
    }

    @Override
    public final void remove() {
        IndexedHashMap indexedHashMap = this.map;
        if (indexedHashMap.modCount == this.expectedModCount) {
            // A remove needs a preceding next, and lastIndex is reset below, so two removes in a
            // row fail here.
            AssertUtil.checkState(this.lastIndex >= 0, "no calls to next() since the last call to remove()");
            // Advanced by 32 to match the amount the map's remove adds to modCount; if the two
            // diverge, the next call fails the modCount check.
            this.expectedModCount += 32;
            int i = this.lastIndex;
            indexedHashMap.remove(indexedHashMap.keyArray()[i]);
            // Steps back one because the following element is taken to occupy the removed slot. If
            // the removed entry was the last, −1 becomes −2 and hasNext stays false.
            this.currentIndex--;
            this.lastIndex = -1;
            return;
        }
        ConcurrencyErrors.throwConcurrentModification();
    }
}
