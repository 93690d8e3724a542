/*
 * Runs, as a suspend lambda over a LaunchScope, one of four variants that each start two FadeStep
 * jobs for the same FadeTransition in that scope. The variant picks the pair: variant n launches
 * steps 2n and 2n+1, and any value other than 0, 1 or 2 acts as 3. invoke makes a fresh copy
 * through create, which stores the scope in L$0, then runs invokeSuspend on that copy.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeLaunchCoroutine extends SuspendLambda implements Function2 {
   /**
    * Receiver scope saved by create and read back by invokeSuspend.
    */
   public Object L$0;
   /**
    * Chooses which pair of fade steps invokeSuspend launches.
    */
   public final int variant;
   public final FadeTransition this$0;

   public ScopeLaunchCoroutine(FadeTransition transition, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.this$0 = transition;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      int variant = this.variant;
      FadeTransition transition = this.this$0;
      switch (variant) {
         case 0: {
            ScopeLaunchCoroutine coroutine = new ScopeLaunchCoroutine(transition, completion, 0);
            coroutine.L$0 = value;
            return coroutine;
         }
         case 1: {
            ScopeLaunchCoroutine coroutine = new ScopeLaunchCoroutine(transition, completion, 1);
            coroutine.L$0 = value;
            return coroutine;
         }
         case 2: {
            ScopeLaunchCoroutine coroutine = new ScopeLaunchCoroutine(transition, completion, 2);
            coroutine.L$0 = value;
            return coroutine;
         }
         default: {
            ScopeLaunchCoroutine coroutine = new ScopeLaunchCoroutine(transition, completion, 3);
            coroutine.L$0 = value;
            return coroutine;
         }
      }
   }

   @Override
   public final Object invoke(Object value, Object completionValue) {
      int variant = this.variant;
      LaunchScope scope = (LaunchScope)value;
      Continuation completion = (Continuation)completionValue;
      switch (variant) {
         case 0:
            return ((ScopeLaunchCoroutine)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((ScopeLaunchCoroutine)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((ScopeLaunchCoroutine)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((ScopeLaunchCoroutine)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int variant = this.variant;
      FadeTransition transition = this.this$0;
      LaunchScope scope = (LaunchScope)this.L$0;
      switch (variant) {
         case 0: {
            CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
            // Rethrows a failure carried in the resumed result before anything is launched.
            ResultUtils.throwOnFailure(result);
            // Neither launch is awaited, so both steps run side by side; only the second launch's
            // return value is handed back.
            CoroutineLauncher.launch(scope, null, null, new FadeStep(transition, null, 0), 3);
            return CoroutineLauncher.launch(scope, null, null, new FadeStep(transition, null, 1), 3);
         }
         case 1: {
            CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
            ResultUtils.throwOnFailure(result);
            CoroutineLauncher.launch(scope, null, null, new FadeStep(transition, null, 2), 3);
            return CoroutineLauncher.launch(scope, null, null, new FadeStep(transition, null, 3), 3);
         }
         case 2: {
            CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
            ResultUtils.throwOnFailure(result);
            CoroutineLauncher.launch(scope, null, null, new FadeStep(transition, null, 4), 3);
            return CoroutineLauncher.launch(scope, null, null, new FadeStep(transition, null, 5), 3);
         }
         default: {
            CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
            ResultUtils.throwOnFailure(result);
            // The default branch launches steps 6 and 7, for example when the variant is 3.
            CoroutineLauncher.launch(scope, null, null, new FadeStep(transition, null, 6), 3);
            return CoroutineLauncher.launch(scope, null, null, new FadeStep(transition, null, 7), 3);
         }
      }
   }
}
