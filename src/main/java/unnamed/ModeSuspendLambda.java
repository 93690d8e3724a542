/*
 * Suspend lambda of arity three with four kinds, each tied to a different captured value. invoke
 * builds a new instance of the same kind for the supplied continuation and runs invokeSuspend with
 * Unit straight away. Kind 0 returns its text, kind 1 only null-checks its SuspendHandle, kind 2
 * invokes the DeferredCallback's onInvoke and kind 3 sets the Toggle's active flag. None of the
 * branches suspends, so each call finishes within invoke.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ModeSuspendLambda extends SuspendLambda implements ActionContent {
    public final int kind;
    public Object value;

    public ModeSuspendLambda(Object obj, Continuation continuation2, int i) {
        // The value 3 is passed as the arity to match the three invoke arguments.
        super(3, continuation2);
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Kind 0 takes its value from the first argument, not the captured one. The second
                // argument must be a Number and is otherwise ignored.
                String text = (String) obj;
                ((Number) obj2).intValue();
                ModeSuspendLambda lambda = new ModeSuspendLambda(3, (Continuation) obj3);
                lambda.value = text;
                return lambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                Throwable th = (Throwable) obj2;
                // Kinds 1 to 3 reuse the captured value and cast the second argument only to check
                // its type.
                return new ModeSuspendLambda((SuspendHandle) this.value, (Continuation) obj3, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((Number) obj2).floatValue();
                return new ModeSuspendLambda((DeferredCallback) this.value, (Continuation) obj3, 2).invokeSuspend(Unit.INSTANCE);
            default:
                long j = ((OffsetValue) obj2).packedValue;
                return new ModeSuspendLambda((Toggle) this.value, (Continuation) obj3, 3).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                String text = (String) this.value;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Each branch passes the resume value to ResultUtils.throwOnFailure before doing
                // its work.
                ResultUtils.throwOnFailure(obj);
                return text;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((SuspendHandle) this.value).getClass();
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((DeferredCallback) this.value).onInvoke.invoke();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((Toggle) this.value).active = true;
                return Unit.INSTANCE;
        }
    }

    /**
     * Used only by kind 0's invoke. The value stays null until the caller sets it.
     */
    public ModeSuspendLambda(int i, Continuation continuation2) {
        super(i, continuation2);
        this.kind = 0;
    }
}
