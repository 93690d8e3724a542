/*
 * Caller that validates its argument array and then invokes the wrapped reflective member.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveCall2 extends ReflectiveMemberCaller implements Caller {
    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        // Throws NullPointerException at once when args is null.
        args.getClass();
        CallerChecks.checkArgs(this, args);
        return invokeWithReceiver(args, null);
    }

    public ReflectiveCall2(Method method, boolean z, int i) {
        super(method, z, i);
    }
}
