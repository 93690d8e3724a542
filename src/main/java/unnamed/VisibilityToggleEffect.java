/*
 * A two-argument suspend lambda with three bodies selected by kind, each acting on a captured
 * MutableState and flag and never suspending. Kind 0 runs the Function0 held in the state when
 * flag is true, kind 1 sets the state to ContentLoading or ContentLoaded, and kind 2 clears the
 * state to null. invoke builds a fresh copy through create and runs it at once with Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VisibilityToggleEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final MutableState state;
    public final boolean flag;

    /**
     * This constructor always sets kind 2.
     */
    public VisibilityToggleEffect(Continuation continuation, MutableState mutableState, boolean value) {
        super(2, continuation);
        this.kind = 2;
        this.state = mutableState;
        this.flag = value;
    }

    public VisibilityToggleEffect(boolean value, MutableState mutableState, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.flag = value;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                return new VisibilityToggleEffect(flag, state, continuation, 0);
            case 1:
                return new VisibilityToggleEffect(flag, state, continuation, 1);
            default:
                // Any kind other than 0 or 1 is rebuilt as kind 2, e.g. kind 5 becomes kind 2 in
                // the copy.
                return new VisibilityToggleEffect(continuation, state, flag);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                CoroutineContextProvider coroutineContextProvider = (CoroutineContextProvider) obj;
                Continuation continuation = (Continuation) obj2;
                // Each call runs on a fresh copy from create carrying the new continuation; the
                // first argument is cast but only handed to create, which does not use it.
                return ((VisibilityToggleEffect) create(coroutineContextProvider, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                CoroutineContextProvider coroutineContextProvider2 = (CoroutineContextProvider) obj;
                Continuation continuation2 = (Continuation) obj2;
                return ((VisibilityToggleEffect) create(coroutineContextProvider2, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                CoroutineContextProvider coroutineContextProvider3 = (CoroutineContextProvider) obj;
                Continuation continuation3 = (Continuation) obj2;
                return ((VisibilityToggleEffect) create(coroutineContextProvider3, continuation3)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value is checked with throwOnFailure before the state is touched.
                ResultUtils.throwOnFailure(obj);
                if (flag) {
                    ((Function0) state.getValue()).invoke();
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // A true flag selects ContentLoading and a false one ContentLoaded.
                if (flag) {
                    state.setValue(ContentLoading.INSTANCE);
                } else {
                    state.setValue(ContentLoaded.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // The write is skipped when the state already holds null.
                if (state.getValue() != null) {
                    state.setValue(null);
                }
                return Unit.INSTANCE;
        }
    }
}
