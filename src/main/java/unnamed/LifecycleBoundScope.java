/*
 * Exposes a coroutine context tied to a lifecycle. If the lifecycle is already DESTROYED at
 * construction, the constructor calls BackgroundKt.runInBackground with the context straight away.
 * Otherwise, each state change checks the state and, once it is reached, removes this observer and
 * makes the same call. The constructor does not add itself as an observer.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class LifecycleBoundScope implements LifecycleStateObserver, CoroutineContextOwner {
   public final LifecycleSource lifecycle;
   public final CoroutineContext context;

   public LifecycleBoundScope(LifecycleSource lifecycle, CoroutineContext context) {
      this.lifecycle = lifecycle;
      this.context = context;
      if (lifecycle.currentState() == LifecycleState.DESTROYED) {
         BackgroundKt.runInBackground(context, null);
      }
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.context;
   }

   @Override
   public final void onStateChanged(LifecycleProvider source, LifecycleEvent event) {
      LifecycleSource lifecycle = this.lifecycle;
      // compareTo at or below 0 matches DESTROYED and any state ordered before it. The observer is
      // removed before runInBackground is called.
      if (lifecycle.currentState().compareTo(LifecycleState.DESTROYED) <= 0) {
         lifecycle.removeObserver(this);
         BackgroundKt.runInBackground(this.context, null);
      }
   }
}
