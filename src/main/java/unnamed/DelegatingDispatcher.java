/*
 * A coroutine dispatcher that delegates every task to one shared dispatcher and reports that
 * dispatching is always needed.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DelegatingDispatcher extends CoroutineDispatcher {
   public static final DelegatingDispatcher INSTANCE = new DelegatingDispatcher();
   public static final CoroutineDispatcher dispatcher = AppConstants.defaultLogLevel;

   @Override
   public final void dispatch(CoroutineContext context, Runnable runnable) {
      context.getClass();
      runnable.getClass();
      dispatcher.dispatch(context, runnable);
   }

   @Override
   public final boolean isDispatchNeeded(CoroutineContext context) {
      context.getClass();
      dispatcher.getClass();
      return !false;
   }
}
