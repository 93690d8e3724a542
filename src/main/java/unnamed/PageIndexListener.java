/*
 * Forwards each received int to the owner's player as a renderer message with fixed codes 1 and
 * 19, but only while that player has not been released.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class PageIndexListener implements IntConsumer {
   public final PlayerListenerBridge owner;

   public PageIndexListener(PlayerListenerBridge owner) {
      this.owner = owner;
   }

   @Override
   public final void accept(int value) {
      if (!this.owner.player.released) {
         this.owner.player.sendRendererMessage(1, 19, value);
      }

   }
}
