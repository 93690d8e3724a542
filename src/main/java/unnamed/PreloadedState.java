/*
 * Status value whose instances are all equal to each other, with a constant hash and the text
 * "Preloaded".
 */
package unnamed;

/**
 * Preloaded state.
 */
public final class PreloadedState extends MediaPreloadStatus {
    /**
     * Shared instance. Comparisons use equals, which accepts any PreloadedState.
     */
    public static final PreloadedState INSTANCE = new PreloadedState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PreloadedState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1029359255;
    }

    @Override
    public final String toString() {
        return "Preloaded";
    }
}
