package unnamed;

import java.util.List;

/**
 * Holds a raw, untyped list of items exactly as it was passed in.
 */
public final class ItemList {
   public final List items;

   public ItemList(List items) {
      this.items = items;
   }
}
