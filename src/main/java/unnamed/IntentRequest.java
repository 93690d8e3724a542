/*
 * Pairs an Intent with a ParamMap callback, both fixed when the object is built.
 */
package unnamed;

import android.content.Intent;

public final class IntentRequest implements ActivityRequest {
   public final Intent intent;
   public final ParamMap callback;

   public IntentRequest(Intent intent, ParamMap callback) {
      this.intent = intent;
      this.callback = callback;
   }
}
