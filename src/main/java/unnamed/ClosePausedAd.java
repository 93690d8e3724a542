/*
 * Immutable action value carrying one flag for whether closing is animated. Equality, hash code
 * and string form all derive from that single boolean, so two instances with the same flag compare
 * equal.
 */
package unnamed;

public final class ClosePausedAd implements AuthGateAction2 {
    public final boolean withAnimation;

    public ClosePausedAd(boolean withAnimation) {
        this.withAnimation = withAnimation;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ClosePausedAd) {
                ClosePausedAd closePausedAd = (ClosePausedAd) other;
                return this.withAnimation == closePausedAd.withAnimation;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.withAnimation);
    }

    public final String toString() {
        // Gives text such as ClosePausedAd(withAnimation=true).
        return ToStringAppender.format("ClosePausedAd(withAnimation=", ")", this.withAnimation);
    }
}
