/*
 * Click listener that reads field g of the given picker. When g is 2 it calls z with 1, and when g
 * is 1 it calls z with 2. Any other value is left untouched.
 */
package unnamed;

import android.view.View;

public final class ToggleModeClickListener implements View.OnClickListener {
   public final com.google.android.material.datepicker.m picker;

   public ToggleModeClickListener(com.google.android.material.datepicker.m picker) {
      this.picker = picker;
   }

   @Override
   public void onClick(View v) {
      com.google.android.material.datepicker.m picker = this.picker;
      int state = picker.g;
      if (state == 2) {
         picker.z(1);
      } else if (state == 1) {
         picker.z(2);
      }
   }
}
