/*
 * A base layout node that passes every intrinsic size query straight to the wrapped measurable and
 * lets subclasses choose the constraints for the real measurement. measure asks computeOffset for
 * constraints, clamps them to the incoming ones when shouldOffset is true, measures the child and
 * lays out at exactly the child's size.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.MeasureResult;
public abstract class IntrinsicMeasureNode extends androidx.compose.ui.Modifier.Node implements MeasureModifierNode {
   public final int kind;

   @Override
   public int minIntrinsicWidth(LayoutDelegate layoutDelegate,
                                Measurable2 measurable,
                                int height) {
      // kind is stored, but each intrinsic query returns the child's answer whatever its value.
      return switch (kind) {
         case 0 -> measurable.minIntrinsicWidth(height);
         default -> measurable.minIntrinsicWidth(height);
      };
   }

   @Override
   public MeasureResult measure(MeasureScope measureScope,
                                Measurable2 measurable,
                                long constraint) {

      long off = this.computeOffset(measurable, constraint);
      // With shouldOffset true, ConstraintMath.constrain fits the subclass constraints inside the
      // parent's, so the child cannot exceed what the parent allows; with false, they are used as
      // given.
      LayoutNode place = measurable.measure(shouldOffset() ? ConstraintMath.constrain(constraint, off) : off);
      // No alignment lines are reported, and PlacementLambda variant 8 places the measured child.
      return measureScope.layout(place.width, place.height, kotlin.collections.MapsKt.emptyMap(), new PlacementLambda(place, 8)
      );
   }

   @Override
   public int minIntrinsicHeight(LayoutDelegate layoutDelegate,
                                 Measurable2 measurable,
                                 int width) {
      return switch (kind) {
         case 0 -> measurable.minIntrinsicHeight(width);
         default -> measurable.minIntrinsicHeight(width);
      };
   }

   @Override
   public int maxIntrinsicWidth(LayoutDelegate layoutDelegate,
                                Measurable2 measurable,
                                int height) {
      return switch (kind) {
         case 0 -> measurable.maxIntrinsicWidth(height);
         default -> measurable.maxIntrinsicWidth(height);
      };
   }

   @Override
   public int maxIntrinsicHeight(LayoutDelegate layoutDelegate,
                                 Measurable2 measurable,
                                 int width) {
      return switch (kind) {
         case 0 -> measurable.maxIntrinsicHeight(width);
         default -> measurable.maxIntrinsicHeight(width);
      };
   }


   public IntrinsicMeasureNode(int kind) {
      this.kind = kind;
   }

   public abstract long computeOffset(Measurable2 measurable2, long constraints);

   public abstract boolean shouldOffset();
}
