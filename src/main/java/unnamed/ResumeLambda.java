/*
 * A two-argument Kotlin suspend lambda whose body checks the incoming result and then calls
 * refresh on the held ConfigHolder once. invoke creates a fresh instance bound to the completion
 * continuation and runs its invokeSuspend with Unit. The mode field selects a branch, but in this
 * code modes 0 and 1 do the same work.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResumeLambda extends SuspendLambda implements Function2 {
    public final ConfigHolder controller;

    public final int mode;

    public ResumeLambda(ConfigHolder configHolder, Continuation parentContinuation, int mode) {
        // The arity 2 passed to SuspendLambda matches the Function2 shape, which takes a scope and
        // a continuation.
        super(2, parentContinuation);
        this.mode = mode;
        controller = configHolder;
    }

    @Override
    public final Continuation create(Object object, Continuation completionContinuation) {
        // Only mode 0 is kept as it is; any other value, for example 5, produces a copy with mode
        // 1. The object argument is ignored.
        switch (this.mode) {
            case 0:
                return new ResumeLambda(this.controller, completionContinuation, 0);

            default:
                return new ResumeLambda(this.controller, completionContinuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (mode) {
            case 0: {
                // Casts scope to CoroutineContextProvider, so any other argument type throws
                // ClassCastException before any work runs.
                return ((ResumeLambda)this.create(((CoroutineContextProvider)scope), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
            }

            default: {
                return ((ResumeLambda)this.create(((CoroutineContextProvider)scope), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                this.controller.refresh();
                break;
            }

            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                this.controller.refresh();
                break;
            }
        }

        // Always returns Unit and never COROUTINE_SUSPENDED, so the lambda finishes in one step
        // without suspending.
        return Unit.INSTANCE;
    }
}
