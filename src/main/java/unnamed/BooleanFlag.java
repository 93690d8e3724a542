/*
 * Wraps one immutable boolean with value equality, so flags holding the same value are equal and
 * hash alike.
 */
package unnamed;

/** A boolean value object. */
public class BooleanFlag {
    public final boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // A null or non-BooleanFlag argument is always unequal.
        return other instanceof BooleanFlag && ((BooleanFlag) other).value == value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
