/*
 * Layout helpers: a shared MarginLayoutParams that fills the parent with zero margins, and a check
 * for whether any view group in a subtree is in the middle of a layout transition.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutUtils {
   public static final ViewGroup.MarginLayoutParams ZERO_MARGIN_PARAMS;

   static {
      // These params fill the parent on both axes with every margin at zero.
      ZERO_MARGIN_PARAMS = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      ZERO_MARGIN_PARAMS.setMargins(0, 0, 0, 0);
   }

   public static boolean isLayoutChanging(View v) {
      if (v instanceof ViewGroup) {
         ViewGroup vg = (ViewGroup) v;

         LayoutTransition layoutTransition = vg.getLayoutTransition();

         // A group without a LayoutTransition, or one that is not changing, goes on to check its
         // children.
         if (layoutTransition != null && layoutTransition.isChangingLayout()) {
            return true;
         }

         int count = vg.getChildCount();
         for (int i = 0; i < count; ++i) {
            View child = vg.getChildAt(i);
            // Depth-first search that returns on the first changing descendant, so the rest of the
            // tree is not visited. A plain View, or a group with no changing descendant, gives
            // false.
            if (isLayoutChanging(child)) {
               return true;
            }
         }
      }
      return false;
   }
}
