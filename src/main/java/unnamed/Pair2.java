package unnamed;

import java.util.Objects;

/**
 * Container to ease passing around a tuple of two objects. This object provides a
 * sensible implementation of equals(), returning true if equals() is true on each
 * of the contained objects.
 */
public final class Pair2 {

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Pair2)) return false;
        final Pair2 other = (Pair2) o;
        return Objects.equals(other.first, this.first) && Objects.equals(other.second, this.second);
    }

    @Override
    public final int hashCode() {
        // XOR makes (a, b) and (b, a) hash the same and (x, x) hash to 0. Null members count as 0.
        return ((this.first == null) ? 0 : this.first.hashCode()) ^ ((this.second == null) ? 0 : this.second.hashCode());
    }

    @Override
    public final String toString() {
        return ("Pair{"
                + this.first + " "
                + this.second
                + "}");
    }

    public final Object first;
    public final Object second;
}
