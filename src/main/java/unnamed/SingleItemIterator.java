/*
 * Yields a node's single item at most once: position 0 means the item is still to come, and
 * position 1 or more means iteration is done.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the one item of a SingleNode, from the given position (0 or 1). */
public final class SingleItemIterator implements Iterator {
    public final SingleNode node;
    public int position;

    public SingleItemIterator(SingleNode node, int position) {
        this.node = node;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return this.position < 1;
    }

    @Override
    public Object next() {
        // A second call, or a call after starting at position 1, throws NoSuchElementException, as
        // the Iterator contract requires.
        if (this.position >= 1) {
            throw new NoSuchElementException();
        }
        this.position++;
        return this.node.item;
    }
}
