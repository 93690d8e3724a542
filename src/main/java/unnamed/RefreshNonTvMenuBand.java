/*
 * UriScheme value holding one position: two instances are equal exactly when their positions
 * match, hashCode follows that int, and toString is built by JsonLogger.concat from the position
 * with a prefix and suffix.
 */
package unnamed;

public final class RefreshNonTvMenuBand implements UriScheme
{
    public final int position;

    public RefreshNonTvMenuBand(final int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof RefreshNonTvMenuBand && this.position == ((RefreshNonTvMenuBand)o).position);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return JsonLogger.concat(this.position, "RefreshNonTvMenuBand(position=", ")");
    }
}
