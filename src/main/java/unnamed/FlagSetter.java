/*
 * A Runnable that sets the given AtomicBoolean to true when it runs; mode 0 and every other mode
 * take the same path, so mode does not change the effect.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetter implements Runnable {
   public final AtomicBoolean flag;
   public final int mode;

   public FlagSetter(AtomicBoolean flag, int mode) {
      this.mode = mode;
      this.flag = flag;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      AtomicBoolean flag = this.flag;
      switch (mode) {
         case 0:
            flag.set(true);
            return;
         default:
            flag.set(true);
            return;
      }
   }
}
