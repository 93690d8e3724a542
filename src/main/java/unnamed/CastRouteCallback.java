package unnamed;

import androidx.mediarouter.media.MediaRouter;

/**
 * CastRouteDialog's media-router callback (the dialog's case of the merged MediaRouteCallback, on the
 * served MediaRouter.Callback): route list changes refresh the dialog, and a selected route closes it.
 */
public final class CastRouteCallback extends MediaRouter.Callback {
    public final CastRouteDialog dialog;

    public CastRouteCallback(CastRouteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
        this.dialog.updateRoutes();
    }

    @Override
    public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
        this.dialog.updateRoutes();
    }

    @Override
    public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
        this.dialog.updateRoutes();
    }

    @Override
    public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo selectedRoute, int reason, MediaRouter.RouteInfo requestedRoute) {
        CastRouteDialog.fadeOutAndHide(this.dialog);
    }

    @Override
    public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
        this.dialog.updateRoutes();
    }
}
