/*
 * Adds a view name to a base video target built from event content.
 */
package unnamed;

public final class VideoViewTarget extends BaseVideoTarget {
   public final String viewName;

   public VideoViewTarget(EventContent content, String viewName) {
      super(content);
      this.viewName = viewName;
   }
}
