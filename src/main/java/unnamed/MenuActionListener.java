/*
 * Callback for menu events: an item chosen from a MenuModel, or one of its entries changing.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuItemSelected(MenuModel menu, MenuItem menuItem);
    void onItemChanged(MenuModel menu, MenuEntry item);
}
