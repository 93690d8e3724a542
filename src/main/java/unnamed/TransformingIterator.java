/*
 * An iterator adapter: hasNext and remove go straight to the backing iterator, and next passes
 * each backing element through the subclass's extractValue.
 */
package unnamed;

import java.util.Iterator;

/** Iterates a backing iterator, giving extractValue of each element. */
public abstract class TransformingIterator implements Iterator {
    public final Iterator backingIterator;

    public TransformingIterator(Iterator backingIterator) {
        this.backingIterator = backingIterator;
    }

    public abstract Object extractValue(Object element);

    @Override
    public final boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public final Object next() {
        return extractValue(backingIterator.next());
    }

    @Override
    public final void remove() {
        // Removes the backing element last returned, so the source collection shrinks as well.
        backingIterator.remove();
    }
}
