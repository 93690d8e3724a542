/*
 * Wraps a call to one of thirty argument-less static Braze helpers as a Function0. The helper is
 * chosen when the object is built, but the call only happens when invoke runs. Each result is
 * returned as is, and nothing is cached between calls.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

// Calls one of several argument-less Braze helpers, chosen by index.
public final class BrazeNoArgFunction implements Function0 {
   /**
    * Final, so one instance always calls the same helper; values 0 to 28 pick distinct branches.
    */
   public final int selector;

   public BrazeNoArgFunction(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      switch (this.selector) {
         case 0:
            // Same name as the helper in the lookup function's branch 27, but this overload takes
            // no argument.
            return com.braze.managers.k0.b();
         case 1:
            return com.braze.managers.k0.d();
         case 2:
            return com.braze.requests.l.l();
         case 3:
            return com.braze.managers.l0.i();
         case 4:
            return com.braze.managers.l0.e();
         case 5:
            return com.braze.managers.l0.c();
         case 6:
            return com.braze.managers.l0.d();
         case 7:
            // Also reached from the default branch below? No: here only for 7; the no-argument
            // l0.b differs from the one-argument l0.b used elsewhere.
            return com.braze.managers.l0.b();
         case 8:
            return com.braze.managers.l0.j();
         case 9:
            return com.braze.managers.l0.k();
         case 10:
            return com.braze.managers.l0.f();
         case 11:
            return com.braze.managers.l0.g();
         case 12:
            return com.braze.managers.l0.h();
         case 13:
            return com.braze.storage.l1.b();
         case 14:
            return com.braze.storage.l1.a();
         case 15:
            return com.braze.storage.l1.d();
         case 16:
            return com.braze.storage.l1.e();
         case 17:
            return com.braze.models.response.m.d();
         case 18:
            return com.braze.models.response.m.i();
         case 19:
            return com.braze.models.response.m.h();
         case 20:
            return com.braze.models.response.m.f();
         case 21:
            return com.braze.models.response.m.e();
         case 22:
            return com.braze.models.response.m.b();
         case 23:
            return com.braze.models.response.m.c();
         case 24:
            return com.braze.models.response.m.a();
         case 25:
            return com.braze.models.response.m.g();
         case 26:
            return com.braze.storage.m1.a();
         case 27:
            return com.braze.storage.m1.b();
         case 28:
            return com.braze.managers.n.b();
         // Reached for 29 and for any value outside 0 to 28, negative ones included.
         default:
            return com.braze.managers.n.c();
      }
   }
}
