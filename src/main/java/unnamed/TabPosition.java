/*
 * Immutable pair of floats, left and width, compared through DpValue.areEqual and hashed as 31 *
 * hash(left) + hash(width).
 */
package unnamed;

public final class TabPosition {

    public final float left;
    public final float width;

    public TabPosition(float f, float f2) {
        this.left = f;
        this.width = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TabPosition) && DpValue.areEqual(this.left, ((TabPosition) obj).left) && DpValue.areEqual(this.width, ((TabPosition) obj).width);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.width) + (Float.hashCode(this.left) * 31);
    }

    @Override
    public final String toString() {
        String strC = DpValue.format(this.left);
        float f = this.left;
        float f2 = this.width;
        // right is derived, not stored, e.g. left 16 and width 64 print as right 80.
        String strC2 = DpValue.format(f + f2);
        String strC3 = DpValue.format(f2);
        StringBuilder sbO = StringBuilderHelper.builderOf("TabPosition(left=", strC, ", right=", strC2, ", width=");
        return StringBuilderHelper.finish(sbO, strC3, ")");
    }
}
