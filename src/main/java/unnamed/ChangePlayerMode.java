/*
 * A value-like action carrying one flag. Equality and hash depend only on isFullPlayMode, so two
 * instances with the same flag are interchangeable. toString renders the form
 * ChangePlayerMode(isFullPlayMode=…) through ToStringAppender.i.
 */
package unnamed;

public final class ChangePlayerMode implements AuthGateAction2 {
    public final boolean isFullPlayMode;

    public ChangePlayerMode(boolean isFullPlayMode) {
        this.isFullPlayMode = isFullPlayMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangePlayerMode)) {
            return false;
        }
        return this.isFullPlayMode == ((ChangePlayerMode) obj).isFullPlayMode;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFullPlayMode);
    }

    @Override
    public final String toString() {
        return ToStringAppender.i("ChangePlayerMode(isFullPlayMode=", ")", this.isFullPlayMode);
    }
}
