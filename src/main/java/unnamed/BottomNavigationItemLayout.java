/*
 * Navigation bar item view for bottom navigation that supplies the bottom navigation item layout
 * and default margin dimension resources used by the Material base view.
 */
package unnamed;

import android.content.Context;

import net.cj.cjhv.gs.tving.R;

public final class BottomNavigationItemLayout extends com.google.android.material.navigation.NavigationBarItemView {
    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    public BottomNavigationItemLayout(Context context) {
        super(context);
    }
}
