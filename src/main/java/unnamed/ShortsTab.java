/*
 * Provides a singleton media type whose equality is decided by class, with a constant hash and the
 * display text Shorts.
 */
package unnamed;

public final class ShortsTab extends MediaType {
    public static final ShortsTab INSTANCE = new ShortsTab();

    @Override
    public final boolean equals(Object obj) {
        // Any ShortsTab instance equals this one, not only the shared INSTANCE.
        if (this != obj) {
            return obj instanceof ShortsTab;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -960884333;
    }

    @Override
    public final String toString() {
        return "Shorts";
    }
}
