/*
 * Holds the state of a suspended AuthRepository.saveTokens call: the fields keep values and the
 * result across the suspension, and invokeSuspend re-enters saveTokens with this same object so
 * the call can continue.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HandlerContinuation2 extends Continuation3 {
    public AuthRepository current;
    public ConfigState config;
    public boolean flag;
    public final AuthRepository owner;
    public AuthRepository previous;
    public int labelBits;
    public Object result;
    public Function1 onChange;
    public Function0 onStart;
    public Function0 onEnd;

    public HandlerContinuation2(AuthRepository authRepository, Continuation3 continuation) {
        super(continuation);
        this.owner = authRepository;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set in labelBits before re-entry, so saveTokens, given this object, can
        // tell a resume from a fresh call.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.saveTokens(false, null, null, null, null, this);
    }
}
