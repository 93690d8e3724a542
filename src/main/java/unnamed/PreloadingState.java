/*
 * Status value that marks media as preloading. Every PreloadingState is equal to every other, all
 * share one fixed hash, and each prints as "Preloading".
 */
package unnamed;

public final class PreloadingState extends MediaPreloadStatus {
    public static final PreloadingState INSTANCE = new PreloadingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreloadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1845361576;
    }

    @Override
    public final String toString() {
        return "Preloading";
    }
}
