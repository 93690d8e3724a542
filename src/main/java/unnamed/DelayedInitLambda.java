/*
 * Deferred action that holds an analytics-behavior setting, which invoke passes to one of two
 * static calls chosen by id. Id 0 selects the Braze companion call, and any other id selects the
 * storage call.
 */
package unnamed;

import com.braze.Braze;
import com.braze.enums.DelayedInitializationAnalyticsBehavior;

import kotlin.jvm.functions.Function0;

public final class DelayedInitLambda implements Function0 {
   public final int id;
   public final DelayedInitializationAnalyticsBehavior behavior;

   public DelayedInitLambda(DelayedInitializationAnalyticsBehavior behaviorParam, int rNumberParam) {
      this.id = rNumberParam;
      this.behavior = behaviorParam;
   }

   public final Object invoke() {
      switch(this.id) {
         case 0:
            return Braze.Companion.i(this.behavior);
         default:
            return com.braze.storage.t0.a(this.behavior);
      }
   }
}
