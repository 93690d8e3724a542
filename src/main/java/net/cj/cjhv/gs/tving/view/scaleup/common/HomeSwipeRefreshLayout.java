/*
 * Tracks the vertical scroll offset of its content child to switch pull-to-refresh on and off.
 * dispatchTouchEvent checks each touch before normal handling, and canChildScrollUp repeats the
 * check using the last event seen.
 */
package net.cj.cjhv.gs.tving.view.scaleup.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.widget.ImageView;

/**
 * SwipeRefreshLayout that only allows pull-to-refresh while its content view is scrolled to the top.
 */
public class HomeSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Null until a non-ImageView child is added; both dispatchTouchEvent and canChildScrollUp
     * dereference it, so a content child must exist before the first touch.
     */
    private View childView;

    public HomeSwipeRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private MotionEvent lastTouchEvent;

    private void init() {
        this.setEnabled(true);
    }

    // Reports whether the content is scrolled down, enabling or disabling refresh accordingly.
    @Override
    public boolean canChildScrollUp() {

        // Re-enabling needs both a finished gesture (last event ACTION_UP) and the content at
        // scrollY 0, while a positive scrollY cancels any running refresh and disables the layout.
        if (lastTouchEvent.getAction() == MotionEvent.ACTION_UP && childView.getScrollY() == 0){
            this.setEnabled(true);
        } else if (childView.getScrollY() > 0) {
            setRefreshing(false);
            this.setEnabled(false);
        }

        return childView.getScrollY() > 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_DOWN:
                // DOWN and UP at the top re-enable refresh, while a MOVE with the content scrolled
                // turns it off in the middle of the gesture.
                if (childView.getScrollY() == 0) {
                    this.setEnabled(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (childView.getScrollY() > 0) {
                    setRefreshing(false);
                    this.setEnabled(false);
                }
        }

        lastTouchEvent = ev;

        return super.dispatchTouchEvent(ev);
    }

    // Remembers the content view; the refresh indicator itself is skipped.
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        if(child instanceof ImageView) {
            return;
        }

        childView = child;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }
}
