/*
 * Allocates instances by calling a stored factory Method on a stored receiver, with the requested
 * Class as the only argument. TypeChecks.checkInstantiable must return null first; otherwise, its
 * message is passed to EnumValidator.fail with a prefix.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInstantiator extends InstanceAllocator {
    public final Method factoryMethod;
    public final Object instance;

    public ReflectiveInstantiator(Method method, Object obj) {
        this.factoryMethod = method;
        this.instance = obj;
    }

    @Override
    public final Object newInstance(Class type) throws IllegalAccessException, InvocationTargetException {
        String errorMessage = TypeChecks.checkInstantiable(type);
        if (errorMessage == null) {
            Object[] argBuffer = {type};
            // For a static factory method, Method.invoke ignores the receiver, so instance may be
            // null.
            return factoryMethod.invoke(instance, argBuffer);
        }
        EnumValidator.fail("UnsafeAllocator is used for non-instantiable type: ".concat(errorMessage));
        return null;
    }
}
