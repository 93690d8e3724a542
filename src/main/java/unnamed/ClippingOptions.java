/*
 * Immutable value holding a start and end position and a fromDefaultPosition flag, with equals,
 * hashCode and toString over all three fields.
 */
package unnamed;

public final class ClippingOptions {
    public final long startPosition;
    public final long endPosition;
    public final boolean fromDefaultPosition;

    public ClippingOptions(long startPosition, long endPosition, boolean fromDefaultPosition) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.fromDefaultPosition = fromDefaultPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClippingOptions)) {
            return false;
        }
        ClippingOptions clippingOptions = (ClippingOptions) obj;
        // Positions compare as exact long values, with no tolerance.
        return this.startPosition == clippingOptions.startPosition && this.endPosition == clippingOptions.endPosition && this.fromDefaultPosition == clippingOptions.fromDefaultPosition;
    }

    @Override
    public final int hashCode() {
        // Every field compared in equals feeds the hash, so equal options always hash alike. The
        // start hash is scaled by 31 before it is combined with the end position, and the flag's
        // hash is added last.
        return Boolean.hashCode(this.fromDefaultPosition) + HashUtils.hashCombineLong(Long.hashCode(this.startPosition) * 31, 31, this.endPosition);
    }

    @Override
    public final String toString() {
        StringBuilder builder = FormatUtils.newBuilderLongString("ClippingOptions(startPosition=", ", endPosition=", this.startPosition);
        builder.append(this.endPosition);
        builder.append(", fromDefaultPosition=");
        builder.append(this.fromDefaultPosition);
        builder.append(")");
        return builder.toString();
    }
}
