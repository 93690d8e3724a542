/*
 * List view for a menu popup that tracks the hovered item and handles directional keys. Hover
 * positions are mapped to adapter items, corrected for header rows, and each change of hovered
 * item is reported to the hover listener. The arrow keys that open a submenu and close the menu
 * swap in right-to-left layouts.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class MenuListView extends SelectableViewGroup {
    public final int collapseKeyCode;
    public final int expandKeyCode;
    public MenuActionListener hoverListener;
    public MenuEntry hoveredItem;

    public MenuListView(Context context, boolean z) {
        super(context, z);
        // Layout direction 1 is right-to-left, where key code 21 (DPAD_LEFT) opens a submenu and
        // 22 (DPAD_RIGHT) closes; left-to-right uses the opposite pair.
        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            this.expandKeyCode = 21;
            this.collapseKeyCode = 22;
        } else {
            this.expandKeyCode = 22;
            this.collapseKeyCode = 21;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        MenuItemAdapter menuAdapter;
        int position;
        MenuEntry hovered;
        // Without a listener, no hover tracking happens and hoveredItem keeps its old value.
        if (this.hoverListener != null) {
            ListAdapter adapter = getAdapter();
            int headersCount = 0;
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerViewListAdapter.getHeadersCount();
                menuAdapter = (MenuItemAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
                menuAdapter = (MenuItemAdapter) adapter;
            }
            // Nothing counts as hovered on hover exit (action 10), outside any row, on a header
            // row or past the adapter's end. For example, with one header, list position 3 maps to
            // item 2.
            if (motionEvent.getAction() == 10 || (position = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY())) == -1 || (position -= headersCount) < 0 || position >= menuAdapter.getCount()) {
                hovered = null;
            } else {
                hovered = menuAdapter.getItem(position);
            }
            MenuEntry item = this.hoveredItem;
            // The old item is reported through onMenuItemSelected before the new one goes through
            // onItemChanged, and nothing is reported when the item is unchanged.
            if (item != hovered) {
                MenuModel menu = menuAdapter.menu;
                if (item != null) {
                    this.hoverListener.onMenuItemSelected(menu, item);
                }
                this.hoveredItem = hovered;
                if (hovered != null) {
                    this.hoverListener.onItemChanged(menu, hovered);
                }
            }
        }
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        if (listMenuItemView != null && keyCode == this.expandKeyCode) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            // The expand key is consumed even when the item is disabled or has no submenu.
            return true;
        }
        if (listMenuItemView != null && keyCode == this.collapseKeyCode) {
            // The collapse key clears the selection, then closes the adapter's menu, passing
            // false.
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            MenuItemAdapter menuAdapter = adapter instanceof HeaderViewListAdapter ? (MenuItemAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (MenuItemAdapter) adapter;
            MenuModel menu = menuAdapter.menu;
            menu.close(false);
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void setHoverListener(MenuActionListener menuActionListener) {
        this.hoverListener = menuActionListener;
    }
}
