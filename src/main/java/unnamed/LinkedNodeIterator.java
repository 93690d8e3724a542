/*
 * Walks a linked map from its head along each entry's previous link, returning the entries
 * themselves, and keeps its place when the entry it is on is removed.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends LinkedNodeBase implements Iterator {
    public LinkedMapEntry current;
    public final LinkedMap list;
    public boolean started;

    public LinkedNodeIterator(LinkedMap list) {
        this.list = list;
        this.started = true;
    }

    @Override
    public final void onNodeRemoved(LinkedMapEntry removed) {
        if (removed == this.current) {
            // Moves onto the removed entry's next link; if there is none, started is set again so
            // the next call resumes from the head.
            this.current = this.current.next;
            this.started = this.current == null;
        }

    }

    @Override
    public final boolean hasNext() {
        if (this.started) {
            return this.list.head != null;
        }
        LinkedMapEntry current = this.current;
        return current != null && current.previous != null;
    }

    @Override
    public final Object next() {
        if (this.started) {
            this.started = false;
            this.current = this.list.head;
        } else {
            this.current = this.current != null ? this.current.previous : null;
        }

        return this.current;
    }
}
