/*
 * Adds a quarter-circle arc from 180 to 270 degrees with radius n2 times n, inside a bounding box
 * that starts at the origin.
 */
package unnamed;

public final class RoundedShape extends PurchaseHistoryScreens {
    @Override
    public final void applyPaddingOffset(final ShapePathBuilder pathBuilder, final float n, final float n2) {
        pathBuilder.startArc(0.0f, n2 * n, 180.0f, 90.0f);
        pathBuilder.addArc(0.0f, 0.0f, n2 * 2.0f * n, n2 * 2.0f * n, 180.0f, 90.0f);
    }
}
