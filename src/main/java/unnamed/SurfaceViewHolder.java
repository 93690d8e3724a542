/*
 * Thin AnalyticsEvent subclass that passes payload and kind to its superclass constructor.
 */
package unnamed;

public final class SurfaceViewHolder extends AnalyticsEvent {
   public SurfaceViewHolder(Object payload, int kind) {
      super(payload, kind);
   }
}
