/*
 * A value event carrying two screen flags, large-screen and landscape. Equality, hash and text
 * depend only on those two fields, so two events with the same flags are interchangeable, for
 * example as map keys.
 */
package unnamed;

public final class UpdateHostState implements HostEvent {
    public final boolean isLargeScreen;
    public final boolean isLandscape;

    public UpdateHostState(boolean isLargeScreen, boolean isLandscape) {
        this.isLargeScreen = isLargeScreen;
        this.isLandscape = isLandscape;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateHostState)) return false;
        UpdateHostState o = (UpdateHostState) other;
        return isLargeScreen == o.isLargeScreen && isLandscape == o.isLandscape;
    }

    @Override
    public final int hashCode() {
        // Example: isLargeScreen true and isLandscape false give 1231 * 31 + 1237 = 39398.
        return (Boolean.hashCode(isLargeScreen) * 31) + Boolean.hashCode(isLandscape);
    }

    @Override
    public final String toString() {
        return "UpdateHostState(isLargeScreen=" + isLargeScreen + ", isLandscape=" + isLandscape + ')';
    }
}
