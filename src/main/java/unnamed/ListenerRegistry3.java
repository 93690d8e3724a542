/*
 * Holds listeners in a copy-on-write list, so iteration sees a stable snapshot while the list is
 * changed.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry3 {
   public final CopyOnWriteArrayList listeners;

   public ListenerRegistry3() {
      CopyOnWriteArrayList list = new CopyOnWriteArrayList();
      this.listeners = list;
   }
}
