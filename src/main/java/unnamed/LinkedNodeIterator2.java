/*
 * Walks linked entries backwards, from tail toward head through each entry's previous link. It
 * stays usable when entries are removed, because unlink moves head or tail past the removed entry.
 * Iteration ends when tail becomes null, which next sets after it returns the head entry.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator2 extends EntryRemovalListener implements Iterator {
    public LinkedMapEntry head;
    public LinkedMapEntry tail;

    @Override // unnamed.EntryRemovalListener
    public final void unlink(LinkedMapEntry node) {
        LinkedMapEntry currentHead = this.head;
        LinkedMapEntry replacement = null;
        // When the removed entry is the only one left, both ends are cleared and iteration is
        // over.
        if (currentHead == node && node == this.tail) {
            this.tail = null;
            this.head = null;
        }

        LinkedMapEntry headAfterClear = this.head;
        if (headAfterClear == node) {
            this.head = headAfterClear.next;
        }

        LinkedMapEntry currentTail = this.tail;
        if (currentTail == node) {
            LinkedMapEntry updatedHead = this.head;
            // The tail steps back only while other entries remain; if it had reached the head,
            // tail becomes null.
            if (currentTail != updatedHead && updatedHead != null) {
                replacement = currentTail.previous;
            }

            this.tail = replacement;
        }

    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.tail != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        LinkedMapEntry current = this.tail;
        LinkedMapEntry currentHead = this.head;
        LinkedMapEntry following = null;
        if (current != currentHead && currentHead != null) {
            following = current.previous;
        }

        this.tail = following;
        return current;
    }
}
