/*
 * Iterable with no elements: every iterator call returns an already exhausted iterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return java.util.Collections.emptyIterator();
    }
}
