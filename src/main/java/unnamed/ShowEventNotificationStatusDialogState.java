/*
 * Holds one boolean for a notification status dialog state, with value equality, a matching hash
 * and a text form.
 */
package unnamed;

public final class ShowEventNotificationStatusDialogState implements NotificationDialogState {
    public final boolean ischeckmark;

    public ShowEventNotificationStatusDialogState(boolean ischeckmark) {
        this.ischeckmark = ischeckmark;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowEventNotificationStatusDialogState)) {
            return false;
        }
        ShowEventNotificationStatusDialogState showEventNotificationStatusDialogState = (ShowEventNotificationStatusDialogState) obj;
        // Two states are equal exactly when their flags match, which is consistent with hashCode.
        return this.ischeckmark == showEventNotificationStatusDialogState.ischeckmark;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.ischeckmark);
    }

    @Override
    public final String toString() {
        // The text uses the label isOn for the ischeckmark field.
        return ToStringAppender.format("ShowEventNotificationStatusDialog(isOn=", ")", this.ischeckmark);
    }
}
