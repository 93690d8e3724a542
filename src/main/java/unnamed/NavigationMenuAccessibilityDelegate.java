/*
 * Extends list accessibility handling for a navigation menu. Assistive services are told the menu
 * is a one-column, non-hierarchical collection. Its row count includes only adapter items of view
 * type 0 or 1, so other kinds of rows are left out. The presenter gives access to the adapter
 * whose items are counted.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.internal.NavigationMenuView;

public final class NavigationMenuAccessibilityDelegate extends ListAccessibilityDelegate {
    public final NavMenuPresenter presenter;

    public NavigationMenuAccessibilityDelegate(NavMenuPresenter presenter, NavigationMenuView navigationMenuView) {
        super(navigationMenuView);
        this.presenter = presenter;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // Counting goes through the presenter stored as the adapter's owner, not through
        // this.presenter directly.
        NavMenuPresenter presenter = (NavMenuPresenter) this.presenter.menuAdapter.owner;
        int visibleCount = 0;
        for (int i = 0;
             i < presenter.menuAdapter.items.size();
             ++i) {
            int viewType = presenter.menuAdapter.getItemViewType(i);
            // Only view types 0 and 1 add to the count; for example, five items typed 0, 2, 1, 3,
            // 0 give 3.
            if (viewType == 0 || viewType == 1) visibleCount += 1;
        }
        // Reports visibleCount rows, one column, and not hierarchical.
        accessibilityNodeInfoCompat.info.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain((int
                                                                                                             ) visibleCount, (int)
                                                                                                             1, (boolean
                                                                                                                         ) false));
    }
}
