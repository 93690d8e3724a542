/*
 * Singleton media type labelled "Live": any two LiveMediaType instances are equal and share one
 * fixed hash code.
 */
package unnamed;

public final class LiveMediaType extends MediaType {
    public static final LiveMediaType INSTANCE = new LiveMediaType();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveMediaType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 432311816;
    }

    @Override
    public final String toString() {
        return "Live";
    }
}
