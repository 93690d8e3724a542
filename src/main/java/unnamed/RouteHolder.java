/*
 * Pairs a PanelController with a MediaRouter user route; both references are fixed when the holder
 * is built.
 */
package unnamed;

import android.media.MediaRouter;

public final class RouteHolder {
    public final PanelController controller;
    public final MediaRouter.UserRouteInfo routeInfo;

    public RouteHolder(PanelController panelController, MediaRouter.UserRouteInfo userRouteInfo) {
        this.controller = panelController;
        this.routeInfo = userRouteInfo;
    }
}
