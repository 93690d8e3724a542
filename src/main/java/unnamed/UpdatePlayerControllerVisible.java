/*
 * Player event that carries one visibility flag. It has value equality, so two events are equal
 * exactly when their flags match, and the hash follows the flag.
 */
package unnamed;

public final class UpdatePlayerControllerVisible implements PlayerEvent {
    public final boolean visible;

    public UpdatePlayerControllerVisible(boolean z) {
        this.visible = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdatePlayerControllerVisible) && this.visible == ((UpdatePlayerControllerVisible) obj).visible;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.visible);
    }

    @Override
    public final String toString() {
        // The text label reads isVisible even though the field is named visible.
        return ToStringAppender.format("UpdatePlayerControllerVisible(isVisible=", ")", this.visible);
    }
}
