/*
 * Event type that only passes content and source on to ShortsEventBase.
 */
package unnamed;

public final class SurfaceAttachment extends ShortsEventBase {
    public SurfaceAttachment(ShortsEventContent content, ShortsEventSource source) {
        super(content, source);
    }


}
