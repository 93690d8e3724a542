/*
 * Program type DRAMA with value "drama". Any two instances of this class are equal whatever value
 * they hold, which matches the constant hashCode, and toString returns "Drama" rather than the
 * stored value.
 */
package unnamed;

public final class DramaProgramType extends ProgramType {

    public static final DramaProgramType DRAMA = new DramaProgramType("drama");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DramaProgramType)) {
           return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1559311390;
    }

    @Override
    public final String toString() {
        return "Drama";
    }

    public DramaProgramType(String value) {
        super(value);
    }
}
