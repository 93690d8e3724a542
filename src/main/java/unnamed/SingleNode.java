/*
 * Read-only list source holding one item at a fixed index: size is always 1, get returns the item
 * only for that index, and set always throws.
 */
package unnamed;

import java.util.Iterator;

public final class SingleNode extends ListSource {

   public final Wrapper item;
   public final int index;

   public SingleNode(int index, Wrapper item) {
      this.item = item;
      this.index = index;
   }

   @Override
   public final int getSize() {
      return 1;
   }

   @Override
   public final void set(int index, Wrapper item) {
      throw new IllegalStateException();
   }

   @Override
   public final Object get(int index) {
      // Any other index returns null rather than throwing.
      return index == this.index ? this.item : null;
   }

   @Override
   public final Iterator iterator() {
      return new SingleItemIterator(this, 0);
   }
}
