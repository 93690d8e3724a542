/*
 * Wraps a BrazeGeofenceManager as a no-argument function whose kind picks one of four static
 * accessors to call. Kinds 0 to 2 map to s, b and u, and any other value falls through to x.
 */
package unnamed;

import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

public final class GeofenceManagerGetter implements Function0 {
   public final int kind;
   public final BrazeGeofenceManager manager;

   public GeofenceManagerGetter(BrazeGeofenceManager manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return BrazeGeofenceManager.s(this.manager);
      case 1:
         return BrazeGeofenceManager.b(this.manager);
      case 2:
         return BrazeGeofenceManager.u(this.manager);
      default:
         return BrazeGeofenceManager.x(this.manager);
      }
   }
}
