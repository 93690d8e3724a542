/*
 * Singleton bookmark message carrying the remove-success toast string.
 */
package unnamed;

import net.cj.cjhv.gs.tving.R;

public final class BookmarkRemoveSuccess extends BookmarkMessage {
    public static final BookmarkRemoveSuccess INSTANCE = new BookmarkRemoveSuccess(R.string.toast_bookmark_remove_success);

    @Override
    public final boolean equals(final Object o) {
        // Equality is by type alone, so every instance is equal and the constant hashCode below
        // stays consistent with it.
        return this == o || o instanceof BookmarkRemoveSuccess;
    }

    @Override
    public final int hashCode() {
        return -405013246;
    }

    @Override
    public final String toString() {
        return "RemoveSuccess";
    }

    public BookmarkRemoveSuccess(final int messageRes) {
        super(messageRes);
    }
}
