/*
 * Sends a boolean change to every listener in the holder's set, after first calling
 * ChatHelper.ensureInitialized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ListenerBroadcaster implements Listener3 {
    public final ListenerHolder listenerHolder;

    public ListenerBroadcaster(ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void onChanged(boolean z) {
        ChatHelper.ensureInitialized();
        ArrayList list;
        // Copy under the lock so listeners are notified without holding it.
        synchronized (this.listenerHolder) {
            list = new ArrayList<>((HashSet) this.listenerHolder.listeners);
        }
        // Listeners added or removed during this loop affect only later broadcasts. The order
        // follows HashSet iteration, so no order is guaranteed.
        for (Listener3 next : (ArrayList<Listener3>) list) {
            next.onChanged(z);
        }
    }
}
