/*
 * Click listener that ignores the clicked view and sends every click to the host's toggleDropdown.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
   public final DropdownMenuEndIconHelper host;

   public ClickForwarder(DropdownMenuEndIconHelper host) {
      this.host = host;
   }

   @Override
   public final void onClick(View it) {
      host.toggleDropdown();
   }
}
