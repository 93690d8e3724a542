/*
 * An immutable ContentKey that carries one fullscreen flag and compares by that flag alone.
 */
package unnamed;

public final class FullscreenChanged implements ContentKey {
    public final boolean isFullscreen;

    public FullscreenChanged(boolean isFullscreen) {
        super();
        this.isFullscreen = isFullscreen;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof FullscreenChanged)) {
            return false;
        }

        // Equality and hashCode both use only the flag, so any two instances with the same value
        // are interchangeable as keys.
        return this.isFullscreen == ((FullscreenChanged)other).isFullscreen;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFullscreen);
    }

    @Override
    public final String toString() {
        return ToStringAppender.wrap("FullscreenModeChanged(isFullscreen=", ")", this.isFullscreen);
    }
}
