package unnamed;

public final class VideoSurfaceHelper extends SurfaceViewBase {

    /**
     * Only forwards the event content to the base class.
     */
    public VideoSurfaceHelper(EventContent analyticsEvent2) {
        super(analyticsEvent2);
    }
}
