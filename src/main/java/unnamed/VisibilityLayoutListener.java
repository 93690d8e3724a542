/*
 * Layout-change listener that tells its owner a view is visible. On every layout pass it checks
 * the stored view, not the view passed in, and calls onViewVisible only when that view is VISIBLE.
 * It reports again on each later pass while the view stays visible.
 */
package unnamed;

import android.view.View;

public final class VisibilityLayoutListener implements View.OnLayoutChangeListener {
    public final VisibilityOwner owner;
    public final View view;

    public VisibilityLayoutListener(VisibilityOwner visibilityOwner, View view) {
        this.owner = visibilityOwner;
        this.view = view;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The stored view is checked, so the listener can report on a view other than the one it
        // is registered on.
        View view2 = this.view;
        // Views that are INVISIBLE or GONE produce no callback.
        if (view2.getVisibility() == View.VISIBLE) {
            this.owner.onViewVisible(view2);
        }
    }
}
