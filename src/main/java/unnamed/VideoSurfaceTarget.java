package unnamed;

/**
 * Analytics event carrying a surface view object and its surface type.
 */
public final class VideoSurfaceTarget extends AnalyticsEvent {
	public VideoSurfaceTarget(Object surfaceView, int surfaceType) {
		super(surfaceView, surfaceType);
	}

	/** The screen that an analytics (type 8) target was built with. */
	public final Object getLayoutOwner() {
		return this.payload;
	}
}
