/*
 * AppBarLayout behavior that first runs the standard nested scroll and pre-scroll handling, then
 * may halt non-touch scrolling. Both callbacks pass the vertical delta to fixScrollState. That
 * method compares the current top offset with 0 (fully expanded) and with minus the total scroll
 * range (fully collapsed). It stops a fling that pushes further past either end.
 */
package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.core.view.ViewCompat;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Stops non-touch nested scrolling once the app bar is fully expanded or fully collapsed.
    private void fixScrollState(int dyUnconsumed, AppBarLayout abl, View target, int type) {
        // Type 1 is ViewCompat.TYPE_NON_TOUCH, i.e. fling-driven scrolling. Touch scrolling passes
        // through untouched.
        if (type == 1) {
            int scrollY = getTopAndBottomOffset();
            if (dyUnconsumed < 0 && scrollY == 0) {
                ViewCompat.stopNestedScroll(target, 1);
            } else if (dyUnconsumed > 0 && scrollY == -abl.getTotalScrollRange()) {
                ViewCompat.stopNestedScroll(target, 1);
            }
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        fixScrollState(dyUnconsumed, abl, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        // Pre-scroll passes the full dy rather than an unconsumed remainder, so the stop can
        // happen before the scrolling child consumes anything.
        fixScrollState(dy, abl, target, type);
    }
}
