/*
 * A TabEvent built with 0 for its superclass argument, carrying a single useSurfaceView flag.
 */
package unnamed;

public final class VideoSurfaceHolder2 extends TabEvent {
    public final boolean useSurfaceView;

    public VideoSurfaceHolder2(boolean useSurfaceView) {
        super(0);
        this.useSurfaceView = useSurfaceView;
    }
}
