/*
 * Zero-argument function that uses a fixed index to pick one of 30 static factory calls in the
 * external SDK's packages and returns whatever that call yields. The packages cover triggers,
 * storage, managers, images, requests, support, communication, events, dispatch, configuration and
 * coroutine code.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FactoryInvoker implements Function0 {
   /**
    * The index is set at construction, so a given instance always calls the same factory.
    */
   public final int index;

   public FactoryInvoker(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // Each index maps to exactly one call, and several classes supply more than one. For
      // example, indexes 8, 13, 16 and 19 all reach the same images class.
      switch (index) {
         case 0:
            return com.braze.triggers.actions.c.g();
         case 1:
            return com.braze.triggers.utils.c.c();
         case 2:
            return com.braze.triggers.actions.c.e();
         case 3:
            return com.braze.storage.c1.b();
         case 4:
            return com.braze.storage.c1.c();
         case 5:
            return com.braze.managers.c1.a();
         case 6:
            return com.braze.storage.c1.a();
         case 7:
            return com.braze.managers.c1.b();
         case 8:
            return com.braze.images.d.a();
         case 9:
            return com.braze.models.outgoing.d.a();
         case 10:
            return com.braze.requests.framework.d.a();
         case 11:
            return com.braze.support.d.b();
         case 12:
            return com.braze.communication.dust.d.a();
         case 13:
            return com.braze.images.d.b();
         case 14:
            return com.braze.models.outgoing.d.b();
         case 15:
            return com.braze.requests.framework.d.b();
         case 16:
            return com.braze.images.d.c();
         case 17:
            return com.braze.requests.framework.d.c();
         case 18:
            return com.braze.support.d.d();
         case 19:
            return com.braze.images.d.d();
         case 20:
            return com.braze.support.d.c();
         case 21:
            return com.braze.support.d.a();
         case 22:
            return com.braze.events.d.b();
         case 23:
            return com.braze.dispatch.e.a();
         case 24:
            return com.braze.configuration.e.b();
         case 25:
            return com.braze.communication.e.a();
         case 26:
            return com.braze.communication.e.b();
         case 27:
            return com.braze.requests.e.b();
         case 28:
            return com.braze.requests.e.d();
         // Index 29, and any value outside 0 to 28 including negatives, lands here.
         default:
            return com.braze.coroutine.f.b();
      }
   }
}
