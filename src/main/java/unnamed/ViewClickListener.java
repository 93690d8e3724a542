/*
 * A click listener that calls CastRouteDialog.fadeOutAndHide on its stored dialog for every click,
 * ignoring which View was clicked.
 */
package unnamed;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final CastRouteDialog dialog;

    public ViewClickListener(CastRouteDialog castRouteDialog) {
        this.dialog = castRouteDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CastRouteDialog.fadeOutAndHide(this.dialog);
    }
}
