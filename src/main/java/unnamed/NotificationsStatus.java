/*
 * Immutable value of three notification switches, with equality, hashing and text form based on
 * all three flags.
 */
package unnamed;

public final class NotificationsStatus {
    public final boolean isServiceOn;
    public final boolean isEventOn;
    public final boolean isMidnightOn;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationsStatus)) {
            return false;
        }
        NotificationsStatus notificationsStatus = (NotificationsStatus) obj;
        return this.isServiceOn == notificationsStatus.isServiceOn && this.isEventOn == notificationsStatus.isEventOn && this.isMidnightOn == notificationsStatus.isMidnightOn;
    }

    @Override
    public int hashCode() {
        // The service flag's hash times 31 is combined with isEventOn by the helper, and the
        // midnight flag's hash is added last, so the flags contribute in a fixed order.
        int hash = KotlinHelpers.hashBoolean(Boolean.hashCode(this.isServiceOn) * 31, 31, this.isEventOn);
        return Boolean.hashCode(this.isMidnightOn) + hash;
    }

    @Override
    public String toString() {
        // Builds NotificationsStatus(isServiceOn=…, isEventOn=…, isMidnightOn=…) by joining the
        // labels with the first two flags, then appending the third flag and the closing
        // parenthesis.
        return KotlinHelpers.appendLast(StringHelpers.joinFields("NotificationsStatus(isServiceOn=", ", isEventOn=", ", isMidnightOn=", this.isServiceOn, this.isEventOn), this.isMidnightOn, ")");
    }

    public NotificationsStatus(boolean isServiceOn2, boolean isEventOn2, boolean isMidnightOn2) {
        this.isServiceOn = isServiceOn2;
        this.isEventOn = isEventOn2;
        this.isMidnightOn = isMidnightOn2;
    }
}
