/*
 * Defers one call into one of thirty static Braze helpers until invoke runs, passing the stored
 * string and returning whatever that helper returns. The selector fixed at construction picks the
 * helper. The instance keeps no other state, so every invoke repeats exactly the same call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

// Calls one of several Braze helpers with the stored argument, chosen by index.
public final class BrazeLookupFunction implements Function0 {
   /**
    * Passed unchanged as the only string argument to whichever helper the selector picks; nothing
    * here checks or alters it first.
    */
   public final String argument;
   /**
    * Values 0 to 28 each pick their own helper; 29 and every other value, negative ones included,
    * reach the default branch.
    */
   public final int selector;

   public BrazeLookupFunction(String argument, int selector) {
      this.selector = selector;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.selector) {
         case 0:
            return com.braze.configuration.e.a(this.argument);
         case 1:
            return com.braze.configuration.e.c(this.argument);
         case 2:
            return com.braze.requests.e.a(this.argument);
         case 3:
            return com.braze.triggers.managers.f.a(this.argument);
         case 4:
            return com.braze.storage.f0.a(this.argument);
         case 5:
            return com.braze.images.g.a(this.argument);
         case 6:
            return com.braze.g.a(this.argument);
         case 7:
            return com.braze.managers.g.a(this.argument);
         case 8:
            return com.braze.managers.g0.a(this.argument);
         case 9:
            return com.braze.communication.dust.h.a(this.argument);
         case 10:
            return com.braze.triggers.managers.h.c(this.argument);
         case 11:
            return com.braze.triggers.managers.h.a(this.argument);
         case 12:
            return com.braze.triggers.managers.h.b(this.argument);
         case 13:
            return com.braze.communication.dust.i.a(this.argument);
         case 14:
            return com.braze.communication.dust.i.b(this.argument);
         case 15:
            return com.braze.communication.dust.i.c(this.argument);
         case 16:
            return com.braze.communication.dust.i.d(this.argument);
         case 17:
            // Unlike every other branch, this helper also receives a fixed second string alongside
            // the stored argument.
            return com.braze.storage.i3.a(this.argument, "41.1.1");
         case 18:
            return com.braze.storage.j.a(this.argument);
         case 19:
            return com.braze.managers.j.g(this.argument);
         case 20:
            return com.braze.managers.j.h(this.argument);
         case 21:
            return com.braze.managers.j.b(this.argument);
         case 22:
            return com.braze.managers.j.c(this.argument);
         case 23:
            return com.braze.managers.j.e(this.argument);
         case 24:
            return com.braze.managers.j.d(this.argument);
         case 25:
            return com.braze.j0.a(this.argument);
         case 26:
            return com.braze.support.k.a(this.argument);
         case 27:
            return com.braze.managers.k0.b(this.argument);
         case 28:
            return com.braze.managers.k0.e(this.argument);
         // An out-of-range selector does not throw; it calls this helper like selector 29 would.
         default:
            return com.braze.managers.l0.b(this.argument);
      }
   }
}
