/*
 * Adds nothing to SurfaceViewBase; it only passes its EventContent up.
 */
package unnamed;

public final class TextureSurfaceView extends SurfaceViewBase {

  public TextureSurfaceView(EventContent eventContent) {
    super(eventContent);
  }
}
