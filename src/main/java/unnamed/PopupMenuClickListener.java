/*
 * Turns a click into a menu-item selection. The constructor builds one MenuItemData from the
 * context of popup.a and from popup.h. onClick then passes that same item on every click.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final androidx.appcompat.widget.m popup;
    public final MenuItemData item;

    public PopupMenuClickListener(androidx.appcompat.widget.m popup) {
        this.popup = popup;
        Context context = popup.a.getContext();
        CharSequence title = popup.h;
        MenuItemData menuItemData = new MenuItemData();
        menuItemData.numericModifiers = 4096;
        menuItemData.alphabeticModifiers = 4096;
        menuItemData.iconTintList = null;
        menuItemData.iconTintMode = null;
        menuItemData.hasIconTint = false;
        menuItemData.hasIconTintMode = false;
        menuItemData.flags = 16;
        menuItemData.context = context;
        menuItemData.title = title;
        this.item = menuItemData;
    }

    @Override
    public void onClick(View view) {
        androidx.appcompat.widget.m popup = this.popup;
        Window.Callback callback = popup.k;
        // The item is sent with feature id 0 only when popup.k is non-null and popup.l is true.
        // Otherwise the click does nothing.
        if (callback != null && popup.l) {
            callback.onMenuItemSelected(0, item);
        }
    }
}
