package unnamed;

import androidx.glance.session.SessionWorker;

import kotlin.Unit;

/**
 * Library code that R8 merged into SuspendWorkLambda (androidx.glance SessionWorker's timer
 * extension), moved here verbatim; kept out of the build.
 */
final class SuspendWorkLambdaLibraryCopy {
   public Object receiver;
   public Object argument;

   public final Object create(Object completion) {
      // SuspendWorkLambda.create, case 3
            return new SuspendWorkLambda((TimerScope)receiver, (SessionWorker)argument, completion, 3);
   }

   public final Object invokeSuspend(Object result) {
      // SuspendWorkLambda.invokeSuspend, case 3
               ResultUtils.throwOnFailure(result);
               TimerScope timerScope = (TimerScope)this.receiver;
               long additionalTime = ((SessionWorker)this.argument).i.c_3;
               ((TimerScopeImpl)timerScope).addTime(additionalTime);
               return Unit.INSTANCE;
   }
}
