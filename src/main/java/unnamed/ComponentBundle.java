/*
 * Groups a LazyViewModel, a CastPlaybackController and a ServicePair, fixed at construction and
 * exposed as public final fields.
 */
package unnamed;

public final class ComponentBundle {
    public final LazyViewModel measureRequest;
    public final CastPlaybackController placement;
    public final ServicePair constraints;

    public ComponentBundle(LazyViewModel measureRequest, CastPlaybackController placement, ServicePair constraints) {
        this.measureRequest = measureRequest;
        this.placement = placement;
        this.constraints = constraints;
    }
}
