/*
 * Adds nothing to ContentData; the event and state go straight to its constructor.
 */
package unnamed;

public final class VideoSurface2 extends ContentData {
    public VideoSurface2(ShortDramaEventContent contentEvent, LayoutOwner state) {
        super(contentEvent, state);
    }
}
