/*
 * Presents the range [offset, end) of an ImmutableList as a read-only view without copying
 * elements. Every read goes to the backing list, shifted by offset.
 */
package unnamed;

import java.util.List;

import kotlinx.collections.immutable.ImmutableList;

public final class ReadOnlySubList extends AbstractBaseList implements ReadOnlyObjectList {
   public final ImmutableList backing;
   public final int offset;
   public final int size;

   public ReadOnlySubList(ImmutableList backing, int offset, int end) {
      super(0);
      this.backing = backing;
      this.offset = offset;
      // The range is checked against the backing list's size before size is derived from it.
      UtilHelper.checkRangeIndexes(offset, end, backing.size());
      this.size = end - offset;
   }

   @Override
   public int getSize() {
      return this.size;
   }

   @Override
   public Object get(int index) {
      UtilHelper.checkElementIndex(index, this.size);
      // Index is checked against this view's size, not the backing list's.
      return this.backing.get(this.offset + index);
   }

   @Override
   public List subList(int fromIndex, int toIndex) {
      UtilHelper.checkRangeIndexes(fromIndex, toIndex, this.size);
      // Offsets add onto the same backing list, so views never nest. Example: offset 2 with
      // subList(1, 3) gives offset 3 and end 5.
      fromIndex += this.offset;
      return new ReadOnlySubList(this.backing, fromIndex, toIndex + this.offset);
   }
}
