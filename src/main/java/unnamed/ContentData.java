package unnamed;

/**
 * A short-drama analytics event's payload: the episode's event content and the screen it happened
 * on (TimedEvent adds the time, VideoSurface2 nothing).
 */
public class ContentData {
    public final ShortDramaEventContent content;
    public final LayoutOwner created_at;

    public ContentData(ShortDramaEventContent content, LayoutOwner created_at) {
        this.content = content;
        this.created_at = created_at;
    }
}
