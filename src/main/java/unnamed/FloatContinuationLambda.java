/*
 * Three-argument suspend lambda whose behavior is chosen by mode. Each invoke builds a fresh
 * instance, copies its arguments into value and function, and runs invokeSuspend at once with
 * Unit. Modes 0 and 1 return a Pair of a DpValue and a WebViewUiState; for example 4.0 and state S
 * give Pair(DpValue(4.0), S). The default mode passes the float to a stored Function1 and returns
 * Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatContinuationLambda extends SuspendLambda implements ActionContent {
    /**
     * The float argument, copied in by invoke and read back by invokeSuspend.
     */
    public float value;

    /**
     * Holds the Function1 in mode 2 and the WebViewUiState in modes 0 and 1; the cast in
     * invokeSuspend depends on this.
     */
    public Object function;
    public final int mode;

    /**
     * Used for the callback form; always sets mode 2.
     */
    public FloatContinuationLambda(Function1 function1, Continuation continuation) {
        super(3, continuation);
        this.mode = 2;
        this.function = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0: {
                float floatValue = ((DpValue) obj).value;
                WebViewUiState uiState = (WebViewUiState) obj2;
                Continuation continuation = (Continuation) obj3;
                // A new instance receives the arguments, so this instance's fields are left
                // untouched.
                FloatContinuationLambda lambda = new FloatContinuationLambda(3, 0, continuation);
                lambda.value = floatValue;
                lambda.function = uiState;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                float floatValue = ((DpValue) obj).value;
                WebViewUiState uiState = (WebViewUiState) obj2;
                Continuation continuation = (Continuation) obj3;
                FloatContinuationLambda lambda = new FloatContinuationLambda(3, 1, continuation);
                lambda.value = floatValue;
                lambda.function = uiState;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
                float floatValue = ((Number) obj2).floatValue();
                Continuation continuation = (Continuation) obj3;
                // Passing this.function on keeps the same callback in the new instance, which the
                // Function1 constructor puts in mode 2.
                FloatContinuationLambda lambda = new FloatContinuationLambda((Function1) this.function, continuation);
                lambda.value = floatValue;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0: {
                float f = this.value;
                WebViewUiState uiState = (WebViewUiState) this.function;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failure; invoke passes Unit.INSTANCE here.
                ResultUtils.throwOnFailure(obj);
                return new Pair(new DpValue(f), uiState);
            }
            case 1: {
                float f = this.value;
                WebViewUiState uiState = (WebViewUiState) this.function;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                return new Pair(new DpValue(f), uiState);
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                float f = this.value;
                ((Function1) this.function).invoke(new Float(f));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Used by the mode 0 and 1 paths, where invoke passes arity 3 to match its three arguments.
     */
    public FloatContinuationLambda(int arity, int mode, Continuation continuation) {
        this.mode = mode;
        super(arity, continuation);
    }
}
