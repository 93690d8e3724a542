/*
 * Mirrors the app bar's scroll offset into HomeFragment state, then refreshes the fragment
 * background.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements OffsetChangedListener {
    public final HomeFragment fragment;

    public AppBarOffsetListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        final int index = HomeFragment.instanceIndex;
        final HomeFragment fragment = this.fragment;
        fragment.getHomeViewModel().appBarOffset = verticalOffset;
        // Offsets are zero or negative; e.g. range 200 and offset -200 give abs 200, so isTablet
        // becomes true.
        fragment.isTablet = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
        fragment.updateBackground();
    }
}
