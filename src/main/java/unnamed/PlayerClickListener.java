/*
 * Click handler for the cast route dialog that acts only when the dialog's media router exists. If
 * a cast session is connected, it unselects the current route. In both cases it then calls the
 * dialog's PropertyChangedListener helper.
 */
package unnamed;

import android.view.View;

public final class PlayerClickListener implements View.OnClickListener {

    public final CastRouteDialog controller;

    public PlayerClickListener(CastRouteDialog castCurrentRouteController) {
        this.controller = castCurrentRouteController;
    }

    @Override
    public void onClick(View v) {
        CastRouteDialog castCurrentRouteController = this.controller;
        if (castCurrentRouteController.mediaRouter != null) {
            com.google.android.gms.cast.framework.CastSession session = castCurrentRouteController.castContext.getSessionManager().getCurrentCastSession();
            if (session != null && session.isConnected()) {
                castCurrentRouteController.mediaRouter.unselect(2);
            }
            // This runs whether or not a session was connected, but never when mediaRouter is
            // null.
            CastRouteDialog.PropertyChangedListener(castCurrentRouteController);
        }
    }
}
