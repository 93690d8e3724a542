/*
 * Suspend lambda with seven variants. When run, it reads two state holders and calls the current
 * callback with the current value. Variants 0, 1 and 4 pass the Boolean as is, 2 wraps it in
 * BooleanValueEvent, and 3 passes field b only for a VisibleMenuItem. Variants 5 and 6 call a
 * no-argument callback only when the Boolean is true. invoke uses create to make a fresh instance
 * with the same holders and the given continuation, then runs invokeSuspend on it with Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.time.format.DateTimeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateChangeSuspendLambda extends eme implements Function2 {
    /**
     * Selects both the constructor create uses and the branch invokeSuspend runs; create maps any
     * value above 5 to 6.
     */
    public final int variant;
    public final ValueProvider2 valueState;
    public final MutableValueProvider callbackState;

    public StateChangeSuspendLambda(MutableValueProvider callbackState, ValueProvider2 valueState,
            Continuation continuation2, int variant) {
        this.variant = variant;
        this.callbackState = callbackState;
        this.valueState = valueState;
        super(2, continuation2);
    }

    /**
     * Both constructors assign the same fields, so variants 3, 5 and 6, which call the other
     * constructor with swapped argument order, still copy the holders unchanged.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        int variant = this.variant;
        MutableValueProvider callbackState = this.callbackState;
        ValueProvider2 valueState = this.valueState;
        switch (variant) {
            case 0:
                return new StateChangeSuspendLambda(callbackState, valueState, continuation2, 0);
            case 1:
                return new StateChangeSuspendLambda(callbackState, valueState, continuation2, 1);
            case 2:
                return new StateChangeSuspendLambda(callbackState, valueState, continuation2, 2);
            case 3:
                return new StateChangeSuspendLambda(valueState, callbackState, continuation2, 3);
            case 4:
                return new StateChangeSuspendLambda(callbackState, valueState, continuation2, 4);
            case 5:
                return new StateChangeSuspendLambda(valueState, callbackState, continuation2, 5);
            default:
                return new StateChangeSuspendLambda(valueState, callbackState, continuation2, 6);
        }
    }

    /**
     * Every branch does the same work: build an instance through create, then run it with Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 1:
                return ((StateChangeSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((StateChangeSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateChangeSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineState.COROUTINE_SUSPENDED;
        int i = this.variant;
        ValueProvider2 callbackState = this.callbackState;
        ValueProvider2 valueState = this.valueState;
        switch (i) {
            case 0:
            case 1:
            case 4:
                {
                    // Rethrows a failed result before any state is read, so no callback runs after
                    // a failure.
                    ResultChecks.throwOnFailure(obj);
                    // Both holders are read when the body runs, so the callback and value current
                    // at that moment are used, not those at creation.
                    Function1 callback = (Function1) callbackState.getValue();
                    Boolean value = (Boolean) valueState.getValue();
                    callback.invoke(value);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ResultChecks.throwOnFailure(obj);
                    DateTimeFormatter dateTimeFormatter = DateFormats.a;
                    ((Function1) callbackState.getValue()).invoke(new BooleanValueEvent((Boolean) valueState.getValue()));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ResultChecks.throwOnFailure(obj);
                    TrackState trackState = TrackStates.a;
                    MenuItemModel menuItem = (MenuItemModel) valueState.getValue();
                    // For a null or any other MenuItemModel, this branch returns without calling
                    // the callback.
                    VisibleMenuItem visibleMenuItem = menuItem instanceof VisibleMenuItem ? (VisibleMenuItem) menuItem : null;
                    if (visibleMenuItem != null) {
                        ((Function1) callbackState.getValue()).invoke(visibleMenuItem.b);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultChecks.throwOnFailure(obj);
                    // The value is unboxed, so a null in valueState would throw
                    // NullPointerException here.
                    if ((Boolean) valueState.getValue()) {
                        ((Function0) callbackState.getValue()).invoke();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Second constructor with the holder parameters in the opposite order; it stores them in the
     * same fields.
     */
    public StateChangeSuspendLambda(ValueProvider2 valueState, MutableValueProvider callbackState,
            Continuation continuation2, int variant) {
        this.variant = variant;
        this.valueState = valueState;
        this.callbackState = callbackState;
        super(2, continuation2);
    }
}
