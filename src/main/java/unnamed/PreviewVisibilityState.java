/*
 * Immutable pair of a visible fraction and a playable index, compared by value. In equals,
 * Float.compare treats NaN as equal to itself and 0.0 as different from -0.0. This matches
 * Float.hashCode, so objects that are equal also hash alike.
 */
package unnamed;

public final class PreviewVisibilityState {
    public final float selectedVisibleFraction;
    public final int nextPlayableIndex;

    /**
     * The index is the first argument and the fraction the second, the reverse of the field order.
     */
    public PreviewVisibilityState(int index, float value) {
        this.selectedVisibleFraction = value;
        this.nextPlayableIndex = index;
    }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PreviewVisibilityState)) return false;

            PreviewVisibilityState that = (PreviewVisibilityState) other;

            if (Float.compare(this.selectedVisibleFraction, that.selectedVisibleFraction) != 0) {
                return false;
            }
            return this.nextPlayableIndex == that.nextPlayableIndex;
        }

            @Override
            public final int hashCode() {
                return (Float.hashCode(this.selectedVisibleFraction) * 31) + Integer.hashCode(this.nextPlayableIndex);
            }

        @Override
        public final String toString() {
            return "PreviewVisibilityState(selectedVisibleFraction=" + this.selectedVisibleFraction + ", nextPlayableIndex=" + this.nextPlayableIndex + ")";
        }
}
