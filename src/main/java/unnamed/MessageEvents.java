/*
 * Holds three flags read once from a JsonObject, with value-based equals, hashCode and toString.
 * Each lookup passes true as the third argument to CoroutineLauncher.getBoolean. The fields are
 * final, so an instance does not change after construction.
 */
package unnamed;

public final class MessageEvents {
    public final boolean sendPushNotification;
    public final boolean updateUnreadCount;
    public final boolean updateLastMessage;

    public MessageEvents(JsonObject json) {
        // The keys are read in a fixed order, and each result is stored in the matching field
        // below.
        boolean zQ = CoroutineLauncher.getBoolean(json, "send_push_notification", true);
        boolean zQ2 = CoroutineLauncher.getBoolean(json, "update_unread_count", true);
        boolean zQ3 = CoroutineLauncher.getBoolean(json, "update_last_message", true);
        this.sendPushNotification = zQ;
        this.updateUnreadCount = zQ2;
        this.updateLastMessage = zQ3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageEvents)) {
            return false;
        }
        MessageEvents messageEvents = (MessageEvents) obj;
        // Equality depends only on the three flags, so two instances built from different JSON
        // objects with the same flag values are equal.
        if (this.sendPushNotification != messageEvents.sendPushNotification || this.updateUnreadCount != messageEvents.updateUnreadCount || this.updateLastMessage != messageEvents.updateLastMessage) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The flags are combined as 0 or 1 digits in base 31. For true, false, true: 1*31 is 31,
        // plus 0 is 31, times 31 is 961, plus 1 gives 962.
        return ((((this.sendPushNotification ? 1 : 0) * 31) + (this.updateUnreadCount ? 1 : 0)) * 31) + (this.updateLastMessage ? 1 : 0);
    }

    @Override
    public final String toString() {
        // appendLast receives the builder, the last flag and the closing ')' and produces the
        // finished string.
        return FormatUtils.appendLast(new StringBuilder("MessageEvents(sendPushNotification=").append(this.sendPushNotification).append(", updateUnreadCount=")
                .append(this.updateUnreadCount).append(", updateLastMessage="), this.updateLastMessage, ')');
    }
}
