/*
 * Immutable path segment holding two relative points, (dx1, dy1) and (dx2, dy2), with equals,
 * hashCode and toString based on all four offsets.
 */
package unnamed;

public final class RelativeQuadTo extends PathSegment {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        super(1);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeQuadTo)) {
            return false;
        }
        RelativeQuadTo relativeQuadTo = (RelativeQuadTo) other;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==,
        // so equals follows those rules too.
        if (Float.compare(this.dx1, relativeQuadTo.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, relativeQuadTo.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, relativeQuadTo.dx2) != 0) {
            return false;
        }
        return Float.compare(this.dy2, relativeQuadTo.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.dx1) * 31;
        return Float.hashCode(this.dy2) + JsonLogger.hashStep(JsonLogger.hashStep(hashCode, this.dy1, 31), this.dx2, 31);
    }

    @Override
    public final String toString() {
        float dx1 = this.dx1;
        float dy1 = this.dy1;
        // The text has the form RelativeQuadTo(dx1=…, dy1=…, dx2=…, dy2=…), with the first two
        // values passed through JsonLogger.startBuilder.
        return JsonLogger.startBuilder("RelativeQuadTo(dx1=", dx1, ", dy1=", dy1, ", dx2=").append(this.dx2).append(", dy2=").append(this.dy2).append(")").toString();
    }
}
