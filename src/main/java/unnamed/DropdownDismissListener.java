/*
 * On dismissal of an AutoCompleteTextView dropdown, sets the shared helper's pending-toggle flag,
 * stamps its lastTouchTime with the current time and marks the dropdown closed.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
   public final DropdownMenuEndIconHelper dropdown;

   public DropdownDismissListener(DropdownMenuEndIconHelper dropdown) {
      this.dropdown = dropdown;
   }

   @Override
   public final void onDismiss() {
      DropdownMenuEndIconHelper helper = this.dropdown;
      helper.pendingDropdownToggle = true;
      helper.lastTouchTime = System.currentTimeMillis();
      helper.setDropdownOpen(false);
   }
}
