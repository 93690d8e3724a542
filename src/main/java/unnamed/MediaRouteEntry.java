/*
 * Pairs a platform MediaRouter route with its string id. pendingState is the only mutable field
 * and starts null.
 */
package unnamed;

import android.media.MediaRouter;

public final class MediaRouteEntry {

    public final String routeId;
    public final MediaRouter.RouteInfo routeInfo;
    public RouteDescriptorInfo pendingState;

    public MediaRouteEntry(MediaRouter.RouteInfo routeInfo, String routeId) {
        this.routeInfo = routeInfo;
        this.routeId = routeId;
    }
}
