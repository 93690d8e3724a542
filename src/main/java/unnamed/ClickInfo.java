/*
 * Immutable value for a click's x and y position and timestamp; equals, hashCode and toString all
 * cover the three fields.
 */
package unnamed;

public final class ClickInfo {
    public final float posX;
    public final float posY;
    public final long timestamp;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClickInfo)) return false;
        ClickInfo clickInfo = (ClickInfo) other;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as unequal to -0.0f,
        // which matches Float.hashCode.
        return Float.compare(posX, clickInfo.posX) == 0 && Float.compare(posY, clickInfo.posY) == 0 && timestamp == clickInfo.timestamp;
    }

    @Override
    public final int hashCode() {
        int h1 = Float.hashCode(posX);
        // The x hash times 31 is mixed with y, then the timestamp hash is added.
        return Long.hashCode(timestamp) + (JsonLogger.mixFloat(h1 * 31, posY, 31));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ClickInfo(x=");
        sb.append(posX);
        sb.append(", y=");
        sb.append(posY);
        sb.append(", timestamp=");
        return StringBuilderHelper.appendAndClose(sb, timestamp, ')');
    }

    public ClickInfo(float x, float y, long timestamp) {
        this.posX = x;
        this.posY = y;
        this.timestamp = timestamp;
    }
}
