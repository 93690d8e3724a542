/*
 * Action with a title string resource and an icon drawable, plus a shared CANCEL instance built
 * from the cancel title and cancel icon.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class CancelAction extends BaseDimensions {
   public static final CancelAction CANCEL = new CancelAction(R.string.player_action_download_cancel, R.drawable.ic_cancel);

   public CancelAction(int titleRes, int iconRes) {
      super(titleRes, iconRes);
   }

   /**
    * Every CancelAction equals every other, whatever its resources, which is consistent with the
    * constant hash code and the fixed toString.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof CancelAction) ? false : true;
      }
   }

   public final int hashCode() {
      return 562391379;
   }

   public final String toString() {
      return "Cancel";
   }
}
