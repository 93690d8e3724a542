/*
 * Deferred touch action on a TouchTarget, chosen by kind. Kind 0 only stops the view's parent from
 * intercepting touches. Any other kind clears the pending press; then, if the view is enabled, not
 * long-clickable and canStartLongPress allows it, it blocks parent interception, feeds the view a
 * cancel event and sets longPressTriggered.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchCancelRunnable implements Runnable {
    public final int kind;
    public final TouchTarget target;

    public TouchCancelRunnable(TouchTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        TouchTarget target = this.target;
        switch (i) {
            case 0:
                View view = target.view;
                ViewParent parent = view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                target.clearPendingPress();
                View view2 = target.view;
                if (view2.isEnabled() && !view2.isLongClickable() && target.canStartLongPress()) {
                    view2.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // action 3 is MotionEvent.ACTION_CANCEL
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    // Delivering the cancel makes the view drop the press it was tracking for this
                    // gesture.
                    view2.onTouchEvent(obtain);
                    // Events from MotionEvent.obtain come from a shared pool and are handed back
                    // with recycle once used.
                    obtain.recycle();
                    target.longPressTriggered = true;
                    return;
                }
                return;
        }
    }
}
