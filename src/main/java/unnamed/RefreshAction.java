/*
 * Player event for a refresh with swipe refresh off. All instances compare equal, and toString
 * prints Refresh(withSwipeRefresh=false).
 */
package unnamed;

public final class RefreshAction implements ShortsPlayerEvent {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RefreshAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the hash of a false boolean, the same for every instance, which matches
        // equals treating all instances alike.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Refresh(withSwipeRefresh=");
        sb.append(false);
        sb.append(')');
        return sb.toString();
    }
}
