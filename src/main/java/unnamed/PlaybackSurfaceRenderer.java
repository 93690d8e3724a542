/*
 * SurfaceViewBase subclass whose constructor only passes its EventContent argument to the
 * superclass.
 */
package unnamed;

public final class PlaybackSurfaceRenderer extends SurfaceViewBase {
  public PlaybackSurfaceRenderer(EventContent viewModelInitializer) {
    super(viewModelInitializer);
  }
}
