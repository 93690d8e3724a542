/*
 * Defers a call that passes a Braze instance and a location to one of two static Braze methods.
 * The constructor argument order picks the method: (location, braze) sets kind 0 and (braze,
 * location) sets kind 1.
 */
package unnamed;

import com.braze.Braze;
import com.braze.models.IBrazeLocation;

import kotlin.jvm.functions.Function0;

public final class BrazeLocationTask implements Function0 {
   /**
    * Set only by the constructors; 0 routes invoke to C0, and any other value routes it to y1.
    */
   public final int kind;
   public final Braze braze;
   public final IBrazeLocation location;

   public BrazeLocationTask(Braze braze, IBrazeLocation location) {
      this.kind = 1;
      this.braze = braze;
      this.location = location;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return Braze.C0(this.braze, this.location);
         default:
            return Braze.y1(this.braze, this.location);
      }
   }

   public BrazeLocationTask(IBrazeLocation location, Braze braze) {
      this.kind = 0;
      this.location = location;
      this.braze = braze;
   }
}
