/*
 * Holds every argument of one ComposeHelpers2.renderItems call so that the call can be repeated
 * later with a fresh Composer. On invoke it takes the Composer from the first argument, forces the
 * lowest bit of changedBits on, passes that mask through ComposeUtils2.interleaveBits, and calls
 * renderItems again with the stored values and defaultBits unchanged.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker2 implements Function2 {
   public final SessionBase source;
   public final boolean enabled;
   public final Object[] args;
   public final boolean restart;
   public final long seed;
   public final int flags;
   public final FloatMapper handler;
   public final ItemHolder holder;
   public final int changedBits;
   public final int defaultBits;

   @Override
   public final Object invoke(Object a, Object b) {
      Composer comp = (Composer) a;
      ((Integer)b).getClass();
      // For example, changedBits 4 becomes 5 before interleaving.
      int mask = ComposeUtils2.interleaveBits(this.changedBits | 1);
      ComposeHelpers2.renderItems(
            this.source,
            this.enabled,
            this.args,
            this.restart,
            this.seed,
            this.flags,
            this.handler,
            this.holder,
            comp,
            mask,
            this.defaultBits
      );
      return Unit.INSTANCE;
   }


   public ContentInvoker2(SessionBase source,
                   boolean enabled,
                   Object[] args,
                   boolean restart,
                   long seed,
                   int flags,
                   FloatMapper handler,
                   ItemHolder holder,
                   int changedBits,
                   int defaultBits) {
      this.source = source;
      this.enabled = enabled;
      this.args = args;
      this.restart = restart;
      this.seed = seed;
      this.flags = flags;
      this.handler = handler;
      this.holder = holder;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }
}
