/*
 * Draw lambda whose behaviour depends on which constructor built it. Kind 0 draws the content and
 * then, when active, draws a rect in color over it. Kind 1 fills a shape scaled to the draw size:
 * a triangle with a curved tip, its base on the bottom edge when active or on the top edge when
 * inactive.
 */
package unnamed;

import android.graphics.Path;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawingFunction implements Function1 {
   public final int kind;
   public final long color;
   public final boolean active;

   /**
    * Color-first argument order selects kind 1, the shape drawing.
    */
   public DrawingFunction(long color, boolean active) {
      this.kind = 1;
      this.color = color;
      this.active = active;
   }

   /**
    * Active-first argument order selects kind 0, the content overlay.
    */
   public DrawingFunction(boolean active, long color) {
      this.kind = 0;
      this.active = active;
      this.color = color;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      boolean active = this.active;
      switch (kind) {
         case 0: {
            DelegatingDrawScope contentScope = (DelegatingDrawScope)value;
            contentScope.getClass();
            contentScope.drawContent();
            if (active) {
               ParamsHolder.drawRect(contentScope, this.color, 0L, 0L, 0.0F, null, 0, 126);
            }

            return Unit.INSTANCE;
         }
         default: {
            ParamsHolder scope = (ParamsHolder)value;
            scope.getClass();
            // The size is packed as two float bit patterns: width in the high 32 bits and height
            // in the low 32.
            float width = Float.intBitsToFloat((int)(scope.getSize() >> 32));
            float height = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L));
            // The ratios place the curve. Example: at 100 by 100 the base runs from x 0 to 100,
            // the sides end at x 62.2 and 37.8 at y 24.4 when active (75.6 inactive), and the
            // curve controls sit at x 55.9 and 44.1, y 11.9 (88.1 inactive).
            float tipX = width * 0.37798876F;
            float tipHeight = height * 0.755978F;
            float firstControlX = width * 0.55946F;
            float secondControlX = width * 0.44054F;
            float controlHeight = height * 0.88108F;
            float baseX = 0.62201124F * width;
            AndroidPath shape = PathUtils.createPath();
            Path path = shape.path;
            if (active) {
               path.moveTo(0.0F, height);
               shape.lineTo(width, height);
               float tipY = height - tipHeight;
               shape.lineTo(baseX, tipY);
               float controlY = height - controlHeight;
               path.cubicTo(firstControlX, controlY, secondControlX, controlY, tipX, tipY);
               shape.lineTo(0.0F, height);
            } else {
               path.moveTo(0.0F, 0.0F);
               shape.lineTo(width, 0.0F);
               shape.lineTo(baseX, tipHeight);
               path.cubicTo(firstControlX, controlHeight, secondControlX, controlHeight, tipX, tipHeight);
               shape.lineTo(0.0F, 0.0F);
            }

            path.close();
            ParamsHolder.drawPath(scope, shape, this.color, 0.0F, null, 60);
            return Unit.INSTANCE;
         }
      }
   }
}
