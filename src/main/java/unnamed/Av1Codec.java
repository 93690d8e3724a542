/*
 * Gives an AV1 route value semantics keyed only on the secure flag, and passes the fixed name AV1
 * to the base class.
 */
package unnamed;

/**
 * AV1 codec route whose only distinguishing property is the secure flag.
 */
public final class Av1Codec extends BaseFlaggedRoute {
    public final boolean secure;

    public Av1Codec(boolean z) {
        super("AV1");
        this.secure = z;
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
        // An AvcCodec with the same flag still compares unequal here.
        if (!(obj instanceof Av1Codec)) {
            return false;
        }
        return this.secure == ((Av1Codec) obj).secure;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals because only secure feeds the hash.
        return Boolean.hashCode(this.secure);
    }

    @Override
    public final String toString() {
        return ToStringAppender.format("Av1(secure=", ")", this.secure);
    }
}
