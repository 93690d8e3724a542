/*
 * A final SurfaceRendererBase subclass that passes its content and layout owner to the parent
 * constructor.
 */
package unnamed;

public final class SurfaceRenderer extends SurfaceRendererBase {
    public SurfaceRenderer(ShortsEventContent content, LayoutOwner layoutOwner) {
        super(content, layoutOwner);
    }
}
