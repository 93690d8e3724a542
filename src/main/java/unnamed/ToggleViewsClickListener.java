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
        // Acts only when findingLayout is not VISIBLE (0). Repeated clicks while it is shown do
        // not post a second hide.
        if (castRouteDialog.findingLayout.getVisibility() != 0) {
            castRouteDialog.routeList.setVisibility(8);
            castRouteDialog.findingLayout.setVisibility(0);
            castRouteDialog.emptyLayout.setVisibility(8);
            // hideRunnable runs after 20 000 ms unless it is removed earlier.
            castRouteDialog.handler.postDelayed(castRouteDialog.hideRunnable, 20000);
        }
    }
}
