/*
 * Value object holding a horizontal centre and a top coordinate in window space. Two instances are
 * equal when both ints match.
 */
package unnamed;

public final class TabIconAnchor {

    public final int centerXInWindow;

    public final int topInWindow;

    public TabIconAnchor(int centerXInWindow, int topInWindow) {
        this.centerXInWindow = centerXInWindow;
        this.topInWindow = topInWindow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TabIconAnchor)) return false;
        TabIconAnchor tabIconAnchor = (TabIconAnchor) obj;
        return this.centerXInWindow == tabIconAnchor.centerXInWindow && this.topInWindow == tabIconAnchor.topInWindow;
    }

    @Override
    public final int hashCode() {
        // For example, (100, 20) hashes to 3100 + 20 = 3120.
        return (Integer.hashCode(this.centerXInWindow) * 31) + Integer.hashCode(this.topInWindow);
    }

    @Override
    public final String toString() {
        // The two ints are passed before the three text pieces that ToStringHelper.ofInts places
        // around them.
        return ToStringHelper.ofInts(this.centerXInWindow, this.topInWindow, "TabIconAnchor(centerXInWindow=", ", topInWindow=", ")");
    }
}
