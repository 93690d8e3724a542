/*
 * Creates instances through a static factory Method, which is invoked with the raw type and the
 * stored flags. A type that TypeNames reports as non-instantiable is logged, and null is returned
 * instead.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends Allocator {
    public final Method factoryMethod;
    public final int flags;

    public ReflectiveAllocator(Method factoryMethod, int flags) {
        this.factoryMethod = factoryMethod;
        this.flags = flags;
    }

    @Override // unnamed.Allocator
    public final Object allocate(Class rawType) throws IllegalAccessException, InvocationTargetException {
        String nonInstantiableReason = TypeNames.nonInstantiableReason(rawType);
        if (nonInstantiableReason == null) {
            // Invoking with a null receiver requires factoryMethod to be static. The flags are
            // boxed to match an int parameter.
            return this.factoryMethod.invoke(null, rawType, Integer.valueOf(this.flags));
        }
        ErrorLog.error("UnsafeAllocator is used for non-instantiable type: " + nonInstantiableReason);
        return null;
    }
}
