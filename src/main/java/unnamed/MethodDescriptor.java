/*
 * Wraps a reflected Method and its parameter list and exposes the parameters and the method's
 * return class through MethodParameters.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class MethodDescriptor implements MethodParameters {
    public final Method method;
    /**
     * Stored as the same list passed in, not copied, so later changes to that list show through
     * getParameters.
     */
    public final List parameters;
    public final Class returnClass;

    public MethodDescriptor(Method method, List parameters) {
        this.method = method;
        this.parameters = parameters;
        Class returnType = this.method.getReturnType();
        // Calling getClass throws NullPointerException on a null return type, so construction
        // fails at once instead of later.
        returnType.getClass();
        this.returnClass = returnType;
    }

    @Override
    public final List getParameters() {
        return this.parameters;
    }

    @Override
    public final Member getMember() {
        // Returns null, not the stored Method; code that needs the Method reads the field.
        return null;
    }

    @Override
    public final Type getReturnType() {
        return this.returnClass;
    }
}
