package unnamed;

import android.view.View;

public final class PlayerClickListener implements View.OnClickListener {

    public final CastRouteDialog controller;

    public PlayerClickListener(CastRouteDialog castCurrentRouteController) {
        this.controller = castCurrentRouteController;
    }

    /**
     * Ends a connected cast session and then notifies the dialog, but only when a media router
     * exists.
     */
    @Override
    public void onClick(View v) {
        CastRouteDialog castCurrentRouteController = this.controller;
        if (castCurrentRouteController.mediaRouter != null) {
            currentSession1 session = CastSessionManager.getCurrentSession();
            if (session != null && session.isConnected()) {
                // Argument 2 is passed through to endSession unchanged.
                CastSessionManager.endSession(2);
            }
            CastRouteDialog.PropertyChangedListener(castCurrentRouteController);
        }
    }
}
