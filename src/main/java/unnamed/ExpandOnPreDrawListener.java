/*
 * One-shot pre-draw hook for a Material ExpandableBehavior. On its first call it unregisters
 * itself. Then, only if the behavior's current state still equals the expected state, it asks the
 * behavior to bring the anchor view in line with the FAB's expanded flag, without animation.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

/** Applies the widget's expanded state once, right before the next draw. */
public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {



    public final ExpandableBehavior behavior;

    public final View anchorView;

    public final int expandedState;

    public final ExpansionWidget fab;

    public ExpandOnPreDrawListener(ExpandableBehavior behavior, View anchorView, int expandedState,
      ExpansionWidget fab) {
        this.behavior = behavior;
        this.anchorView = anchorView;
        this.expandedState = expandedState;
        this.fab = fab;
    }

    @Override
    public final boolean onPreDraw() {
        View anchorView = this.anchorView;
        // The listener is removed before the state check, so it runs at most once even when the
        // state no longer matches.
        anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (behavior.currentState == expandedState) {
            // The fab is cast to View and to FloatingActionButton, so it must be a
            // FloatingActionButton.
            behavior.onExpandedStateChange((View) fab, anchorView, ((FloatingActionButton) fab).expandableWidgetHelper.expanded, false);
        }
        // Returning false cancels the current draw pass, which follows the OnPreDrawListener
        // contract.
        return false;
    }
}
