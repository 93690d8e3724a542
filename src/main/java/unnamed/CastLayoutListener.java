package unnamed;

import android.view.ViewTreeObserver;

/**
 * The cast dialog's global layout listener (the app's case of the merged GlobalLayoutAction, whose
 * other cases are AppCompat/Material/MediaRouter internals).
 */
public final class CastLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CastRouteDialog target;

    public CastLayoutListener(CastRouteDialog target) {
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        CastRouteDialog castRouteDialog = this.target;
        // Copies the empty layout's height to the finding layout only after a real
        // measure, then stops listening; a zero height keeps the listener for later
        // passes.
        if (castRouteDialog.emptyLayout != null && castRouteDialog.findingLayout != null && castRouteDialog.emptyLayout.getMeasuredHeight() != 0) {
            castRouteDialog.findingLayout.getLayoutParams().height = castRouteDialog.emptyLayout.getMeasuredHeight();
            castRouteDialog.emptyLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
