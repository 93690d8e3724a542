/*
 * A value-type ContentAction with a single isFavorite flag. Two instances are equal exactly when
 * their flags match, and the hash and the ToggleFavorite(isFavorite=...) text both follow that
 * flag.
 */
package unnamed;

public final class FavoriteToggle implements ContentAction {

    public final boolean isFavorite;

    public FavoriteToggle(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FavoriteToggle)) return false;
        FavoriteToggle toggleFavorite = (FavoriteToggle) o;
        return this.isFavorite == toggleFavorite.isFavorite;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFavorite);
    }

    @Override
    public final String toString() {
        return ToStringAppender.format("ToggleFavorite(isFavorite=", ")", this.isFavorite);
    }
}
