/*
 * Singleton ordering that compares two objects by the left one's compareTo. It throws
 * NullPointerException if either is null and ClassCastException if either is not Comparable. Its
 * reverse is ReverseOrdering.INSTANCE.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends BaseOrdering implements Serializable {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override
    public final int compare(Object left, Object right) {
        Comparable leftComparable = (Comparable)left;
        Comparable rightComparable = (Comparable)right;
        if (leftComparable == null) {
            throw new NullPointerException();
        }
        if (rightComparable == null) {
            throw new NullPointerException();
        }
        return leftComparable.compareTo(rightComparable);
    }

    @Override
    public final BaseOrdering reverse() {
        return ReverseOrdering.INSTANCE;
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }

    /**
     * Deserialization returns the shared INSTANCE instead of a new object.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    public NaturalOrdering() {
        super(0);
    }
}
