/*
 * Measurement result whose id decides how render reaches a placement scope. Id 0 casts source to
 * LayoutHolder and uses its kind's placementScope, and any other id casts source to
 * LayoutDelegate. render hands the chosen scope to callback. The size, extras and touch accessors
 * return the stored fields whatever the id.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MeasuredNode implements MeasureResult {
   public final int id;
   public final Function1 callback;
   public final MeasureScope source;
   public final int width;
   public final int height;
   public final Map values;
   public final Function1 transform;

   @Override
   public void render() {
      switch(this.id) {
         case 0:
            // A source of the other type fails here with ClassCastException, so id and source must
            // be paired correctly at construction.
            this.callback.invoke(((LayoutHolder)this.source).kind.placementScope);
            break;
         default:
            this.callback.invoke(((LayoutDelegate)this.source).placementScope);
      }
   }

   @Override
   public int getWidth() {
      switch(this.id) {
         case 0:
            return this.width;
         default:
            return this.width;
      }
   }

   @Override
   public int getHeight() {
      switch(this.id) {
         case 0:
            return this.height;
         default:
            return this.height;
      }
   }

   @Override
   public Map getExtras() {
      switch(this.id) {
         case 0:
            return this.values;
         default:
            return this.values;
      }
   }

   @Override
   public Function1 getOnTouch() {
      switch(this.id) {
         case 0:
            return this.transform;
         default:
            return this.transform;
      }
   }

   /**
    * The parameter order differs from the field order, and id comes last.
    */
   public MeasuredNode(final int width, final int height, final Map values, final Function1 transform, final Function1 callback, final MeasureScope source, final int id) {
      this.id = id;
      this.callback = callback;
      this.source = source;
      this.width = width;
      this.height = height;
      this.values = values;
      this.transform = transform;
   }
}
