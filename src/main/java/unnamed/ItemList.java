/*
 * Thin wrapper over a list. The no-argument constructor starts with an empty ArrayList, and add
 * appends to it.
 */
package unnamed;

import java.util.List;

public final class ItemList {
   public final List items;

   public ItemList(List items) {
      this.items = items;
   }

   public ItemList() {
      this(new java.util.ArrayList());
   }

   public void add(Object item) {
      items.add(item);
   }
}
