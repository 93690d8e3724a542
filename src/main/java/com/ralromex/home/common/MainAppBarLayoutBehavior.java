/*
 * App bar behavior that consumes every touch event on the app bar without passing it to the base
 * behavior.
 */
package com.ralromex.home.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class MainAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public MainAppBarLayoutBehavior() {
        super();
    }

    public MainAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout view, MotionEvent event) {
        AppBarLayout appBarLayout = view;

        // Returning true without calling super marks the event as handled, so the base behavior
        // never sees it and cannot drag the bar.
        return true;
    }
}
