/*
 * A value type with no fields that always reports enabled=true. All instances are equal and share
 * the hash of Boolean true, which is 1231.
 */
package unnamed;

public final class RageClickOptions {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RageClickOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "RageClickOptions(enabled=" + true + ")";
    }
}
