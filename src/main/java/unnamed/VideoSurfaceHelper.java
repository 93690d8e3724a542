package unnamed;

public final class VideoSurfaceHelper extends VideoSurfaceHelperBase {

    /**
     * Only forwards the event to the base class.
     */
    public VideoSurfaceHelper(AnalyticsEvent2 analyticsEvent2) {
        super(analyticsEvent2);
    }
}
