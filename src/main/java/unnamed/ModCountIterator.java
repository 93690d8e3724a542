/*
 * Iterates a ModCountList as a single element. The first next() returns outerList.element, and
 * later calls go to CoroutineErrors.throwNoSuchElement. Both next() and remove() compare the
 * list's current mod count with the one captured at construction, and throw
 * ConcurrentModificationException on a mismatch.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class ModCountIterator implements Iterator {
    public final ModCountList outerList;
    public final int expectedModCount;
    public boolean consumed;

    public ModCountIterator(ModCountList list) {
        this.outerList = list;
        this.expectedModCount = ModCountList.snapshotModCount(list);
    }

    public final void checkModCount() {
        ModCountList list = this.outerList;
        int currentModCount = ModCountList.currentModCount(list);
        int snapshotModCount = this.expectedModCount;
        if (currentModCount != snapshotModCount) {
            throw new ConcurrentModificationException("ModCount: " + ModCountList.getModCount(list) + "; expected: " + snapshotModCount);
        }
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (this.consumed) {
            CoroutineErrors.throwNoSuchElement();
            return null;
        } else {
            // consumed is set before the check, so hasNext() is already false even if the check
            // throws.
            this.consumed = true;
            this.checkModCount();
            return this.outerList.element;
        }
    }

    @Override
    public final void remove() {
        this.checkModCount();
        // remove() clears the whole list, not just one element.
        this.outerList.clear();
    }
}
