/*
 * Failure result holding a message and the SessionError that stopped it. toString reports the
 * message text, or null when there is no message, and whether the error code belongs to the
 * deleted-channel code set.
 */
package unnamed;

import java.util.Set;

public final class NonAutoResendableFailed extends ComposeRows {
    public final BaseMessage message;
    public final SessionError cause;

    public NonAutoResendableFailed(BaseMessage message, SessionError cause) {
        this.message = message;
        this.cause = cause;
    }

    @Override
    public final String toString() {
        Set deletedChannelCodes = ChannelErrorCodes.deletedChannelCodes;
        // The error's code is read without a check, so the cause must be non-null for toString to
        // work.
        return "NonAutoResendableFailed(message=" + (this.message == null ? null : this.message.getText()) + ", channelDeleted=" + deletedChannelCodes.contains(Integer.valueOf(this.cause.code)) + ", e=" + this.cause + ')';
    }
}
