/*
 * Holds a copy-on-write listener list, whose iterators see a snapshot and never throw
 * ConcurrentModificationException, plus a ViewListenerList dispatcher built around this registry.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry2 {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final ViewListenerList dispatcher = new ViewListenerList(this);
}
