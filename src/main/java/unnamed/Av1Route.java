/*
 * Represents the AV1 route as a value whose only state is the secure flag. Two instances are equal
 * exactly when their flags match, and hashCode and toString use that flag alone, so the "AV1" name
 * passed to the superclass plays no part in either.
 */
package unnamed;

public final class Av1Route extends BaseFlaggedRoute {

    public final boolean secure;

    public Av1Route(boolean secure) {
        super("AV1");
        this.secure = secure;
    }

    @Override
    public final boolean isSecure() {
        return this.secure;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Av1Route)) {
            return false;
        }
        if (this.secure == ((Av1Route) obj).secure) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.secure);
    }

    @Override
    public final String toString() {
        return ToStringAppender.format("Av1(secure=", ")", this.secure);
    }
}
