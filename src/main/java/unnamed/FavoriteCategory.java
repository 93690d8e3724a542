/*
 * A notification category for favorites, labelled by a string resource and exposed as the FAVORITE
 * constant.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class FavoriteCategory extends CategoryBase {
    public static final FavoriteCategory FAVORITE = new FavoriteCategory(R.string.my_notification_category_favorite);

    public FavoriteCategory(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -400280033;
    }

    @Override
    public final String toString() {
        return "Favorite";
    }
}
