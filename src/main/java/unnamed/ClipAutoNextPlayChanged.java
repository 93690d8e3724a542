/*
 * Immutable clip event that carries a single auto-next-play flag. It has value equality, so two
 * events are equal exactly when their flags match, and the hash follows the flag.
 */
package unnamed;

public final class ClipAutoNextPlayChanged implements ClipEvent {
    public final boolean autoNextPlay;

    public ClipAutoNextPlayChanged(boolean z) {
        this.autoNextPlay = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(obj instanceof ClipAutoNextPlayChanged)) {
            return false;
        }
        return this.autoNextPlay == ((ClipAutoNextPlayChanged) obj).autoNextPlay;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.autoNextPlay);
    }

    @Override
    public final String toString() {
        return ToStringAppender.format("ClipAutoNextPlayChanged(autoNextPlay=", ")", this.autoNextPlay);
    }
}
