/*
 * Base for laid-out elements that keep a packed pair in position and a packed constraint value in
 * limits; getX reads the high 32 bits of position and getY the low 32. Whenever either value
 * changes, updateBounds clamps the two halves into the width and height ranges from limits. It
 * also records in offset how far the clamped size sits from the requested one. Subclasses supply
 * measure and placeAt.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public abstract class LayoutNode {
   public int width;
   public int height;
   public long position = 0L;
   public long limits;
   public long offset;

   public LayoutNode() {
      this.limits = ConstraintDefaults.DEFAULT;
      this.offset = 0L;
   }

   public Object getContent() {
      return null;
   }

   public int getY() {
      return (int)(this.position & 4294967295L);
   }

   public int getX() {
      return (int)(this.position >> 32);
   }

   /**
    * Example: a requested width of 101 with limits allowing 0 to 80 gives width 80 and horizontal
    * (80 - 101) / 2 = -10, because int division truncates toward zero.
    */
   public final void updateBounds() {
      this.width = RangesKt.coerceIn((int)(this.position >> 32), MathUtils.minWidth(this.limits), MathUtils.maxWidth(this.limits));
      this.height = RangesKt.coerceIn((int)(this.position & 4294967295L), MathUtils.minHeight(this.limits), MathUtils.maxHeight(this.limits));
      // half the difference between the coerced and the requested size, packed as x in the high and y in the low 32 bits
      int horizontal = (this.width - (int)(this.position >> 32)) / 2;
      int vertical = (this.height - (int)(this.position & 4294967295L)) / 2;
      // The low half is masked so that the sign extension of a negative vertical value cannot
      // overwrite the horizontal half.
      this.offset = (long)horizontal << 32 | 4294967295L & vertical;
   }

   public abstract int measure(AlignmentKey line);

   public abstract void placeAt(long position, float zIndex, Function1 block);

   public void place(long position, float zIndex, StateEntry entry) {
      this.placeAt(position, zIndex, (Function1)null);
   }

   /**
    * Bounds are recomputed only when the value really changes. width, height and offset stay 0
    * until the first change, because the constructor does not call updateBounds.
    */
   public final void setPosition(long position) {
      if (!LongValue.areEqual(this.position, position)) {
         this.position = position;
         this.updateBounds();
      }
   }

   public final void setLimits(long limits) {
      if (!MathUtils.areEqual(this.limits, limits)) {
         this.limits = limits;
         this.updateBounds();
      }
   }
}
