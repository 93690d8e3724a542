/*
 * TaskBase subclass that adds nothing and passes its channel, message, anchor and two functions
 * straight to the parent.
 */
package unnamed;

public final class ScheduledTask extends TaskBase {
    public ScheduledTask(BaseChannel channel, FileMessage2 message, MessageAnchor anchor, ComposeFunction4 firstFunction, ComposeFunction4 secondFunction) {
        super(channel, message, anchor, firstFunction, secondFunction);
    }
}
