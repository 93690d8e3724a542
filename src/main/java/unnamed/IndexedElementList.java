/*
 * Fixed list over a ListEntry array: get and size read straight from the array, and lookups accept
 * only ListEntry values. A second int array is held alongside it.
 */
package unnamed;

import java.util.RandomAccess;

public final class IndexedElementList extends AbstractBaseList implements RandomAccess {
    public static final int DEFAULT_FLAG = 0;
    public final ListEntry[] elements;
    public final int[] indices;

    public IndexedElementList(ListEntry[] entries, int[] iArr) {
        super(0);
        this.elements = entries;
        this.indices = iArr;
    }

    @Override
    public final Object get(int i) {
        // Indexes the array directly, so an index outside 0 to length minus one throws
        // ArrayIndexOutOfBoundsException.
        return this.elements[i];
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // A value of any other type, including null, answers false without reaching the superclass
        // search.
        return (obj instanceof ListEntry) && super.contains((ListEntry) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return !(obj instanceof ListEntry) ? -1 : super.lastIndexOf((ListEntry) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        return !(obj instanceof ListEntry) ? -1 : super.indexOf((ListEntry) obj);
    }
}
