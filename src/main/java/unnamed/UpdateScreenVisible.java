/*
 * Carries a single flag. equals and hashCode use only visible, so any two instances with the same
 * flag are equal and hash alike. toString renders as UpdateCurrentScreenVisible(visible=true) or
 * UpdateCurrentScreenVisible(visible=false).
 */
package unnamed;

/**
 * Action that updates whether the current screen is visible.
 */
public final class UpdateScreenVisible implements BookmarkAction {
    public final boolean visible;

    public UpdateScreenVisible(boolean visible) {
        super();
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateScreenVisible)) {
            return false;
        } else {
            UpdateScreenVisible action = (UpdateScreenVisible)other;
            return this.visible == action.visible;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.visible);
    }

    @Override
    public final String toString() {
        return ToStringAppender.format("UpdateCurrentScreenVisible(visible=", ")", this.visible);
    }
}
