/*
 * Provider whose id selects what get returns: 0 gives the shared empty set, 1 to 4 give static
 * results from ExecutorsRegistrar, and 5 or any other id gives static results from
 * FirebaseMessaging. Each get call repeats the selected call, and nothing is cached here.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;

public final class ServiceProvider2 implements Provider {
   public final int id;

   public final Object get() {
      Object provided;
      switch(this.id) {
         case 0:
            provided = Collections.EMPTY_SET;
            break;
         case 1:
            provided = ExecutorsRegistrar.f();
            break;
         case 2:
            provided = ExecutorsRegistrar.c();
            break;
         case 3:
            provided = ExecutorsRegistrar.h();
            break;
         case 4:
            provided = ExecutorsRegistrar.b();
            break;
         case 5:
            provided = FirebaseMessaging.k();
            break;
         // Every id outside 0 to 5, including negative ones, lands here.
         default:
            provided = FirebaseMessaging.h();
      }

      return provided;
   }

   public ServiceProvider2(final int id) {
      this.id = id;
   }
}
