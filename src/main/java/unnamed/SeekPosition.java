/*
 * Content state that carries the start value of an ongoing seek; equality and the hash depend only
 * on start.
 */
package unnamed;

/**
 * The player is currently seeking.
 */
public final class SeekPosition implements ContentState {
    public final long start;

    public SeekPosition(long start) {
        this.start = start;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeekPosition)) {
            return false;
        }

        final SeekPosition seekPosition = (SeekPosition) obj;
        return start == seekPosition.start;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(start);
    }

    @Override
    public final String toString() {
        // The text is built by JsonLogger.describe from the fixed prefix, start and suffix.
        return JsonLogger.describe("Seeking(start=", ")", start);
    }
}
