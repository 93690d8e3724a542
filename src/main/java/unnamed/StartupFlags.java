/*
 * Calls zzbz.b() once, when the interface is initialized, and records true in initialized.
 * initialValue is always 0.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbz;

public interface StartupFlags {
   int initialValue = computeInitialValue();

   static int computeInitialValue() {
      return 0;
   }

   boolean initialized = initialize();

   static boolean initialize() {
      zzbz.b();
      return true;
   }
}
