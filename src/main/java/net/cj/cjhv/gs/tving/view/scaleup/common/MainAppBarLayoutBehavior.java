/*
 * AppBarLayout behavior that claims every touch event reaching the app bar during
 * CoordinatorLayout's intercept pass.
 */
package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class MainAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public MainAppBarLayoutBehavior() {
        super();
    }

    public MainAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning true unconditionally makes CoordinatorLayout send the rest of each gesture to this
     * behavior's onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return true;
    }
}
