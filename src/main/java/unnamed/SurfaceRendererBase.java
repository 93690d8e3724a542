package unnamed;

/**
 * A shorts analytics event's payload: the clip's event content and where it was shown (a screen or
 * a playback source); SurfaceRenderer, VideoSurface and ContentWatchEvent add their own fields.
 */
public abstract class SurfaceRendererBase {
    public final Object content;
    public final Object source;

    protected SurfaceRendererBase(Object content, Object source) {
        this.content = content;
        this.source = source;
    }
}
