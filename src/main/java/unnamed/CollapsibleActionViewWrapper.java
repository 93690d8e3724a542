/*
 * Puts a view that implements CollapsibleActionView inside a FrameLayout and forwards collapse and
 * expand calls to it.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionViewWrapper extends FrameLayout implements OnActionViewListener {
    public final CollapsibleActionView actionView;

    public CollapsibleActionViewWrapper(View actionView) {
        super(actionView.getContext());
        // The view must implement CollapsibleActionView, or this cast throws ClassCastException
        // before the view is added.
        this.actionView = (CollapsibleActionView)actionView;
        this.addView(actionView);
    }

    @Override
    public final void onActionViewCollapsed() {
        this.actionView.onActionViewCollapsed();
    }

    @Override
    public final void onActionViewExpanded() {
        this.actionView.onActionViewExpanded();
    }
}
