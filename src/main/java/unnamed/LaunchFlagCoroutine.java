/*
 * Coroutine body that, when run, launches a second coroutine in the owner's viewModelScope
 * carrying SetFlagLambda: with true for switchIndex 0 and with false for any other index. invoke
 * builds a fresh copy through create and runs invokeSuspend on that copy, so the instance a caller
 * holds acts as a template.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchFlagCoroutine extends SuspendLambda implements Function2 {
    public final MainViewModel owner;
    public final int switchIndex;

    public LaunchFlagCoroutine(MainViewModel owner, Continuation continuation, int i) {
        super(2, continuation);
        this.switchIndex = i;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.switchIndex;
        MainViewModel mainViewModel = this.owner;
        // Any index other than 0 becomes 1 in the copy, which invokeSuspend still treats as the
        // false branch.
        switch (i) {
            case 0:
                return new LaunchFlagCoroutine(mainViewModel, continuation, 0);
            default:
                return new LaunchFlagCoroutine(mainViewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                // The parameter is cast only for type checking; create ignores obj, so the body
                // never reads it.
                return ((LaunchFlagCoroutine) create((CoroutineContextProvider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LaunchFlagCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.switchIndex;
        MainViewModel mainViewModel = this.owner;
        switch (i) {
            case 0:
                // throwOnFailure rethrows a failed resume result before anything is launched. The
                // launched job is not awaited, so Unit returns as soon as the job is scheduled.
                ResultUtils.throwOnFailure(obj);
                CoroutineLauncher.launch(ViewModelScopes.viewModelScope(mainViewModel), null, null, new SetFlagLambda(mainViewModel, true, null, 1), 3);
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(obj);
                CoroutineLauncher.launch(ViewModelScopes.viewModelScope(mainViewModel), null, null, new SetFlagLambda(mainViewModel, false, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
