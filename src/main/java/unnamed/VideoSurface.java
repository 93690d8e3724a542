/*
 * Surface renderer over the given content with the default playback source, plus a stored width
 * and height.
 */
package unnamed;

public final class VideoSurface extends SurfaceRendererBase {

    public final int width;

    public final int height;

    public VideoSurface(int width, int height, ShortsEventContent content) {
        super(content, PlaybackSource.DEFAULT);
        this.width = width;
        this.height = height;
    }
}
