/*
 * WindowInsets with a fixed top inset and zero on the other three sides, ignoring density and
 * layout direction. Equality, hash and text depend only on top.
 */
package unnamed;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;

public final class FixedInsets implements WindowInsets {
    public final int top;

    public FixedInsets(int top) {
        this.top = top;
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final int getTop(Density density) {
        return this.top;
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final int getBottom(Density density) {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Only another FixedInsets with the same top is equal; other WindowInsets with the
            // same values are not.
            return !(other instanceof FixedInsets) ? false : this.top == ((FixedInsets) other).top;
        }
    }

    @Override
    public final int hashCode() {
        // Matches a 31-multiplier hash over (left, top, right, bottom) with the zero sides folded
        // in: ((0*31 + top)*31 + 0)*31 + 0 = top*961, so top 10 gives 9610.
        return this.top * 961;
    }

    @Override
    public final String toString() {
        // Built from two fixed text fragments around top, so only the top value varies in the
        // output.
        return JsonLogger.wrapInt(this.top, "Insets(left=0, top=", ", right=0, bottom=0)");
    }
}
