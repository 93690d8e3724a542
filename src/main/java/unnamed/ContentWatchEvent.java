/*
 * Event that couples a shorts route state with an enabled flag and always uses
 * PlaybackSource.INSTANCE as its source.
 */
package unnamed;

public final class ContentWatchEvent
extends SurfaceRendererBase {
    public final boolean enabled;

    public ContentWatchEvent(boolean enabled, ShortsEventContent shortsRouteState) {
        super(shortsRouteState, PlaybackSource.INSTANCE);
        this.enabled = enabled;
    }
}
