/*
 * Route value for which INSTANCE is the shared object. Any SubjectRoute equals any other, the hash
 * code is a fixed constant, and toString returns "Subject".
 */
package unnamed;

public final class SubjectRoute extends FileLocator {
    public static final SubjectRoute INSTANCE = new SubjectRoute();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubjectRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1555178801;
    }

    @Override
    public final String toString() {
        return "Subject";
    }
}
