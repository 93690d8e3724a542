/*
 * SurfaceViewBase subclass that adds a view-type string to the event content it passes to its
 * parent.
 */
package unnamed;

public final class VideoViewState extends SurfaceViewBase {
    public final String viewType;

    public VideoViewState(EventContent analyticsEvent2, String viewType) {
        super(analyticsEvent2);
        this.viewType = viewType;
    }
}
