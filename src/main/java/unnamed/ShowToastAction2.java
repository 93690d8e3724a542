/*
 * Holds the string resource id for a toast message as a value object. Two instances are equal
 * exactly when their ids match, and the hash is based on the id alone, so equal instances hash
 * alike.
 */
package unnamed;

public final class ShowToastAction2 implements Marker4 {
    public final int messageResId;

    public ShowToastAction2(int messageResId) {
        this.messageResId = messageResId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowToastAction2)) {
            return false;
        }
        ShowToastAction2 that = (ShowToastAction2) other;
        return this.messageResId == that.messageResId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.messageResId);
    }

    @Override
    public final String toString() {
        // Passes the id, a "ShowToast(messageResId=" prefix and a ")" suffix to JsonLogger.format.
        return JsonLogger.format(this.messageResId, "ShowToast(messageResId=", ")");
    }
}
