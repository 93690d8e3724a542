/*
 * HEVC route whose name is passed to the superclass and whose instances differ only by the secure
 * flag. Equality, hash and text form all come from that flag, so two instances with the same flag
 * act as the same map key.
 */
package unnamed;

public final class HevcCodec extends BaseFlaggedRoute {
    public final boolean secure;

    public HevcCodec(boolean z) {
        super("HEVC");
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
        if (!(obj instanceof HevcCodec)) {
            return false;
        }
        return this.secure == ((HevcCodec) obj).secure;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.secure);
    }

    @Override
    public final String toString() {
        return ToStringAppender.format("Hevc(secure=", ")", this.secure);
    }
}
