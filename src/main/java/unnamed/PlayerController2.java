/*
 * Ties a RowScope host to lifecycle callbacks. The dispatcher LazyValue wraps a
 * PlayerControllerTask with mode 0; onStart starts it, and onDetach cancels any current task
 * before clearing it. onAttach does nothing.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class PlayerController2 implements LifecycleHooks {
   public final RowScope host;
   public final LazyValue dispatcher;
   public Handler handler;
   public boolean isAttached;
   public final PlayerControllerTask removeCallback;
   public final ArrayList listeners;

   public PlayerController2(RowScope host) {
      this.host = host;
      this.dispatcher = new LazyValue(new PlayerControllerTask(this, 0));

      this.isAttached = true;
      // A second task, in mode 1, is built once and kept for the life of the controller.
      this.removeCallback = new PlayerControllerTask(this, 1);
      this.listeners = new ArrayList();
   }

   @Override
   public final void onAttach() {
   }

   @Override
   public final void onDetach() {
      TaskHandler task = this.dispatcher.task;
      if (task != null) {
         task.cancel();
      }

      this.dispatcher.clear();
   }

   @Override
   public final void onStart() {
      this.dispatcher.start();
   }
}
