/*
 * A value type for a like or unlike action, named by its single flag, with equality and hashing on
 * that flag alone.
 */
package unnamed;

public final class Like implements UserAction {
    public final boolean isLiked;

    public Like(boolean isLiked) {
        this.isLiked = isLiked;
    }

    @Override
    public final String getName() {
        // true gives "LIKE" and false gives "UNLIKE".
        return isLiked ? "LIKE" : "UNLIKE";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Like)) {
            return false;
        }
        Like that = (Like) other;
        // Two Likes are equal when their flags match, which is consistent with hashCode using the
        // same boolean.
        return this.isLiked == that.isLiked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLiked);
    }

    @Override
    public final String toString() {
        return ToStringAppender.format("Like(isLiked=", ")", this.isLiked);
    }
}
