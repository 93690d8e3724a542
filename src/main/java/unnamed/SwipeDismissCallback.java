/*
 * Drag callback that turns a horizontal drag of a view into swipe-to-dismiss for the given
 * behavior. tryCaptureView and onViewCaptured start a drag, recording the pointer and the view's
 * starting left edge. clampViewPositionHorizontal limits movement by the behavior's d setting and
 * the layout direction, and onViewPositionChanged fades the view. onViewReleased picks a settle
 * target and runs or posts a DrawRunnable. activePointerId is -1 between drags, and initialLeft is
 * the reference for every offset.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends FilterComposables {
    public int activePointerId;
    public int initialLeft;
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        // -1 means no pointer holds the view, so any pointer may capture it.
        this.activePointerId = -1;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i) {
        boolean z4;
        WeakHashMap animatorMap = ViewCompat.animatorMap;
        if (view.getLayoutDirection() == 1) {
            z4 = true;
        } else {
            z4 = false;
        }
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int i2 = swipeDismissBehavior.d;
        if (i2 == 0) {
            // With d equal to 0 the view may travel one width toward the end side. With
            // initialLeft 0 and width 100 in left-to-right layout, i = -30 clamps to 0 and i = 150
            // to 100; right-to-left mirrors this. d equal to 1 reverses the sides, and any other
            // value allows both.
            i = z4 ? Math.min(Math.max(this.initialLeft - view.getWidth(), i), this.initialLeft) : Math.min(Math.max(this.initialLeft, i), view.getWidth() + this.initialLeft);
        } else if (i2 != 1) {
            i = Math.min(Math.max(this.initialLeft - view.getWidth(), i), this.initialLeft + view.getWidth());
        } else if (z4) {
            i = Math.min(Math.max(this.initialLeft, i), view.getWidth() + this.initialLeft);
        } else {
            i = Math.min(Math.max(this.initialLeft - view.getWidth(), i), this.initialLeft);
        }
        return i;
    }

    @Override
    public final int clampViewPositionVertical(View view, int i) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int i) {
        this.activePointerId = i;
        this.initialLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // c is true only while the parent is told to stop intercepting touches, and false
            // again right after.
            swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int i) {
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        float width = view.getWidth() * swipeDismissBehavior.e;
        float width2 = view.getWidth() * swipeDismissBehavior.f;
        float abs = Math.abs(i - this.initialLeft);
        // Alpha stays 1 up to e times the width, reaches 0 at f times the width and falls linearly
        // in between. For example, width 200, e 0.1, f 0.6 and an offset of 70 give 1 - (70 - 20)
        // / (120 - 20) = 0.5.
        if (abs <= width) {
            view.setAlpha(1.0F);
        } else if (abs >= width2) {
            view.setAlpha(0.0F);
        } else {
            view.setAlpha(Math.min(Math.max(0.0F, 1.0F - ((abs - width) / (width2 - width))), 1.0F));
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        // The pointer is cleared first, so a new drag can capture the view while it settles.
        this.activePointerId = -1;
        int width = view.getWidth();
        boolean dismiss = false;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int targetLeft;
        settle: {
            if (f != 0.0F) {
                WeakHashMap animatorMap = ViewCompat.animatorMap;
                boolean z4;
                if (view.getLayoutDirection() == 1) {
                    z4 = true;
                } else {
                    z4 = false;
                }
                int direction = swipeDismissBehavior.d;
                // A fling against the allowed swipe direction snaps back
                if (direction != 2 && (direction == 0 ? z4 ? !(f < 0.0F) : !(f > 0.0F)
                        : direction != 1 || (z4 ? !(f > 0.0F) : !(f < 0.0F)))) {
                    targetLeft = this.initialLeft;
                    break settle;
                }
            } else {
                // Without a fling, the view dismisses only after moving at least half its width,
                // rounded; a 101-pixel view needs an offset of 51.
                int offset = view.getLeft() - this.initialLeft;
                int round = Math.round(view.getWidth() * 0.5F);
                if (Math.abs(offset) < round) {
                    targetLeft = this.initialLeft;
                    break settle;
                }
            }
            // A leftward fling always exits to the left; otherwise the exit side follows which
            // side of initialLeft the view now sits on.
            if (!(f < 0.0F)) {
                int left = view.getLeft();
                int start = this.initialLeft;
                if (left >= start) {
                    targetLeft = start + width;
                } else {
                    targetLeft = this.initialLeft - width;
                }
            } else {
                targetLeft = this.initialLeft - width;
            }
            dismiss = true;
        }
        // When a.s(targetLeft, top) returns true, the DrawRunnable is posted for the next
        // animation frame. Otherwise it runs at once, but only when dismissing.
        if (swipeDismissBehavior.a.s(targetLeft, view.getTop())) {
            DrawRunnable drawRunnable = new DrawRunnable(swipeDismissBehavior, view, dismiss);
            WeakHashMap animatorMap2 = ViewCompat.animatorMap;
            view.postOnAnimation(drawRunnable);
        } else if (dismiss) {
            new DrawRunnable(swipeDismissBehavior, view, true).run();
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        int i2 = this.activePointerId;
        // Only the pointer that owns the drag, or any pointer when none does, can capture; the
        // behavior's w then decides.
        if (i2 == -1 || i2 == i) {
            return this.behavior.w(view);
        }
        return false;
    }
}
