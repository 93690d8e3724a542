/*
 * A FileLocator singleton whose instances all compare equal, share one fixed hash code and print
 * as "Violence".
 */
package unnamed;

public final class ViolenceFilter extends FileLocator {
    public static final ViolenceFilter INSTANCE = new ViolenceFilter();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ViolenceFilter);
    }

    @Override
    public final int hashCode() {
        return 213292854;
    }

    @Override
    public final String toString() {
        return "Violence";
    }
}
