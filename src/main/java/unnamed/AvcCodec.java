/*
 * Gives an AVC route value semantics keyed only on the secure flag, and passes the fixed name AVC
 * to the base class.
 */
package unnamed;

/**
 * AVC codec route whose only distinguishing property is the secure flag.
 */
public final class AvcCodec extends BaseFlaggedRoute {
    public final boolean secure;

    public AvcCodec(boolean z) {
        super("AVC");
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
        // An Av1Codec with the same flag still compares unequal here.
        if (!(obj instanceof AvcCodec)) {
            return false;
        }
        return this.secure == ((AvcCodec) obj).secure;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals because only secure feeds the hash.
        return Boolean.hashCode(this.secure);
    }

    @Override
    public final String toString() {
        return ToStringAppender.format("Avc(secure=", ")", this.secure);
    }
}
