/*
 * Immutable path segment that stores three x/y coordinate pairs with value semantics. Two
 * instances are equal exactly when all six floats match, and the hash folds in the same six
 * fields.
 */
package unnamed;

public final class CurveTo extends PathSegment {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final float x3;
    public final float y3;

    /**
     * No coordinate is checked, so NaN or infinite values are stored as given.
     */
    public CurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CurveTo)) {
            return false;
        } else {
            CurveTo that = (CurveTo)obj;
            // Float.compare is used instead of ==, so two NaN coordinates count as equal and 0.0f
            // differs from -0.0f. This matches Float.hashCode, so equal segments always get equal
            // hashes.
            if (Float.compare(this.x1, that.x1) != 0) {
                return false;
            } else if (Float.compare(this.y1, that.y1) != 0) {
                return false;
            } else if (Float.compare(this.x2, that.x2) != 0) {
                return false;
            } else if (Float.compare(this.y2, that.y2) != 0) {
                return false;
            } else if (Float.compare(this.x3, that.x3) != 0) {
                return false;
            } else {
                return Float.compare(this.y3, that.y3) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // x1 is seeded times 31, JsonLogger.combineHash folds in y1, x2, y2 and x3 in that order,
        // and y3 is added last without a multiplier.
        int result = Float.hashCode(this.x1) * 31;
        result = JsonLogger.combineHash(result, this.y1, 31);
        result = JsonLogger.combineHash(result, this.x2, 31);
        result = JsonLogger.combineHash(result, this.y2, 31);
        result = JsonLogger.combineHash(result, this.x3, 31);
        return result + Float.hashCode(this.y3);
    }

    @Override
    public final String toString() {
        StringBuilder builder = JsonLogger.startBuilder("CurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=");
        builder.append(this.x2).append(", y2=").append(this.y2)
                .append(", x3=").append(this.x3)
                .append(", y3=").append(this.y3).append(")");
        return builder.toString();
    }
}
