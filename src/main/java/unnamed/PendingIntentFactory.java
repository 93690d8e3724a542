/*
 * Base for builders that create a PendingIntent from a Context, carrying a request code set at
 * construction.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

public abstract class PendingIntentFactory {
   public final int requestCode;

   public PendingIntentFactory(int requestCode) {
      this.requestCode = requestCode;
   }

   public abstract PendingIntent createPendingIntent(Context context);
}
