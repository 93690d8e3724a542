/*
 * Calls a reflected method on a receiver fixed at construction. call checks the argument array
 * against the method's generic parameter types and then invokes the method with the stored
 * receiver.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveCall extends ReflectiveMemberCaller implements Caller {
    private final Object receiver;

    public ReflectiveCall(Method method, Object receiver) {
        super(method, false, method.getGenericParameterTypes());
        method.getClass();
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        // A null argument array throws NullPointerException before the argument check.
        args.getClass();
        BorderKt.checkArguments(this, args);
        return invokeWithReceiver(args, this.receiver);
    }
}
