/*
 * Immutable holder for a single TrackingApi reference.
 */
package unnamed;

public final class AdSource {
   public final TrackingApi trackingApi;

   public AdSource(TrackingApi trackingApi) {
      this.trackingApi = trackingApi;
   }
}
