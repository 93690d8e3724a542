package unnamed;

/**
 * Touch bounds expansion fixed at 10dp on the start and end edges and 40dp on the top and bottom edges.
 */
public final class DpTouchBoundsExpansion {

    /**
     * Every instance holds the same fixed values, so any two instances are equal; the dp
     * comparisons always compare equal constants.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof DpTouchBoundsExpansion) {
            return DpValue.equalsDp(10.0f, 10.0f) && DpValue.equalsDp(40.0f, 40.0f) && DpValue.equalsDp(10.0f, 10.0f) && DpValue.equalsDp(40.0f, 40.0f);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals: all instances hash the same because only constants are hashed.
        return Boolean.hashCode(true) + BuilderFinisher.hashWith(BuilderFinisher.hashWith(BuilderFinisher.hashWith(Float.hashCode(10.0f) * 31, 40.0f, 31), 10.0f, 31), 40.0f, 31);
    }

    @Override
    public final String toString() {
        return BuilderFinisher.concat(StringBuilderHelper.join("DpTouchBoundsExpansion(start=", DpValue.formatDp(10.0f), ", top=", DpValue.formatDp(40.0f), ", end="), DpValue.formatDp(10.0f), ", bottom=", DpValue.formatDp(40.0f), ", isLayoutDirectionAware=true)");
    }
}
