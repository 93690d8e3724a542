/*
 * Immutable set of four corner sizes for a shape, plus a shared zero-pixel corner size.
 */
package unnamed;

public final class ShapeCorners {
    public final CornerExtent topLeft;
    public final CornerExtent bottomLeft;
    public final CornerExtent bottomRight;
    public final CornerExtent topRight;
    public static final PixelCornerSize ZeroCornerSize = new PixelCornerSize(0.0F);

    /**
     * The parameters run top-left, top-right, bottom-left, bottom-right, which differs from the
     * field order; match callers to this signature.
     */
    public ShapeCorners(CornerExtent topLeft, CornerExtent topRight, CornerExtent bottomLeft, CornerExtent bottomRight) {
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.topRight = topRight;
    }
}
