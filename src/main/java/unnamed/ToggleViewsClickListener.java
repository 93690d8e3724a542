package unnamed;

import android.view.View;

/**
 * Click handler that switches the cast dialog to its finding state.
 */
public final class ToggleViewsClickListener implements View.OnClickListener {
    public final CastRouteDialog dialog;

    public ToggleViewsClickListener(CastRouteDialog castRouteDialog) {
        this.dialog = castRouteDialog;
    }

    @Override
    public void onClick(View view) {
        CastRouteDialog castRouteDialog = this.dialog;
        // Acts only when findingLayout is not VISIBLE. Repeated clicks while it is shown do
        // not post a second hide.
        if (castRouteDialog.findingLayout.getVisibility() != View.VISIBLE) {
            castRouteDialog.routeList.setVisibility(View.GONE);
            castRouteDialog.findingLayout.setVisibility(View.VISIBLE);
            castRouteDialog.emptyLayout.setVisibility(View.GONE);
            // hideRunnable runs after 20 000 ms unless it is removed earlier.
            castRouteDialog.handler.postDelayed(castRouteDialog.hideRunnable, 20000);
        }
    }
}
