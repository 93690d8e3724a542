/*
 * ContentData subclass that adds an immutable timeUs value to the content and created_at it passes
 * up.
 */
package unnamed;

public class TimedEvent extends ContentData {
    public final long timeUs;

    public TimedEvent(ShortDramaEventContent content, LayoutOwner created_at, long timeUs) {
        super(content, created_at);
        this.timeUs = timeUs;
    }
}
