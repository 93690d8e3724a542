package unnamed;

import android.view.View;

/**
 * Each layout pass notifies the owner only if the stored view is VISIBLE (0); the view passed in
 * as an argument is ignored.
 */
public final class VisibilityLayoutListener implements View.OnLayoutChangeListener {
    public final VisibilityOwner owner;
    public final View view;

    public VisibilityLayoutListener(VisibilityOwner visibilityOwner, View view) {
        this.owner = visibilityOwner;
        this.view = view;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        View view2 = this.view;
        if (view2.getVisibility() == View.VISIBLE) {
            this.owner.onViewVisible(view2);
        }
    }
}
