/*
 * A deferred call that, when invoked, passes its three stored long values to one of two static SDK
 * functions and returns that function's result unchanged. An arity of 0 selects the first
 * function; every other value, including negatives, selects the second.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

final public class BrazeDispatchCall implements Function0 {
    public final int arity;
    public final long brazeNativeHandle;
    public final long handle;
    public final long parameterCount;

    /**
     * The constructor order differs from the field order: arity comes last here.
     */
    public BrazeDispatchCall(long brazeNativeHandle, long handle, long parameterCount, int arity) {
        this.arity = arity;
        this.brazeNativeHandle = brazeNativeHandle;
        this.handle = handle;
        this.parameterCount = parameterCount;
    }

    @Override
    public final Object invoke() {
        switch (arity) {
            case 0:
                return com.braze.triggers.managers.c.a(brazeNativeHandle, handle, parameterCount);
            default:
                return com.braze.managers.s.a(brazeNativeHandle, handle, parameterCount);
        }
    }
}
