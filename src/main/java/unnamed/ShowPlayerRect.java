/*
 * Player event carrying a rectangle, with value-based equality, hashing and a readable string
 * form.
 */
package unnamed;

public final class ShowPlayerRect implements PlayerEvent {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public ShowPlayerRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        // Prints, for example, "ShowPlayer(x=1, y=2, width=3, height=4)".
        return StringBuilders.appendPair(x, y, "ShowPlayer(x=", ", y=", ", width=").append(width).append(", height=").append(height).append(")")
                .toString();
    }

    @Override
    public final int hashCode() {
        // x's hash times 31 seeds the value, y and width are folded in by HashCodes.mix with
        // multiplier 31, and height's hash is added last without multiplying.
        int result = Integer.hashCode(this.x) * 31;
        int withY = HashCodes.mix(this.y, result, 31);
        int withWidth = HashCodes.mix(this.width, withY, 31);
        return Integer.hashCode(this.height) + withWidth;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // All four fields must match; a null argument fails the instanceof test and returns false.
        if (!(object instanceof ShowPlayerRect)) {
            return false;
        }
        ShowPlayerRect other = (ShowPlayerRect) object;
        if (this.x != other.x) {
            return false;
        }
        if (this.y != other.y) {
            return false;
        }
        if (this.width != other.width) {
            return false;
        }
        return this.height == other.height;
    }
}
