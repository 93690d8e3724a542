/*
 * A click listener that fades out and hides its CastRouteDialog on every click, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

public final class OnClickDelegate implements View.OnClickListener {

    public final CastRouteDialog owner;

    public OnClickDelegate(CastRouteDialog castRouteDialog) {
        this.owner = castRouteDialog;
    }

    @Override
    public void onClick(View view) {
        CastRouteDialog.fadeOutAndHide(this.owner);
    }
}
