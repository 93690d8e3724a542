/*
 * Marker4 value carrying a yl5 destination. Two instances are equal only when they hold the very
 * same destination object, the hash comes from the destination, and toString shows
 * NavigateToHistory(destination=...).
 */
package unnamed;

public final class NavigateToHistory implements Marker4 {
    public final yl5 destination;

    public NavigateToHistory(yl5 destination) {
        this.destination = destination;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof NavigateToHistory) && this.destination == ((NavigateToHistory) obj).destination);
    }

    @Override
    public final int hashCode() {
        return this.destination.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToHistory(destination=" + this.destination + ")";
    }
}
