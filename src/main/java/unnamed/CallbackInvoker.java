/*
 * A no-argument function that, each time it is invoked, wraps the payload's current URI string in
 * a ContentUri, passes it to the callback and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {
   public final Function1 callback;
   public final ContentItem4 payload;
   public final int mode;

   @Override
   public final Object invoke() {
      // Both branches do the same work, so mode does not change the outcome; the URI string is
      // read when invoke runs, not when the object is built.
      return switch (mode) {
         case 0 -> {
            Function1 cb = this.callback;
            cb.invoke(new ContentUri(payload.getUriString()));
            yield Unit.INSTANCE;
         }
         default -> {
            Function1 cb = this.callback;
            cb.invoke(new ContentUri(payload.getUriString()));
            yield Unit.INSTANCE;
         }
      };
   }


   public CallbackInvoker(Function1 callback, ContentItem4 payload, int mode) {
      this.mode = mode;
      this.callback = callback;
      this.payload = payload;
   }
}
