/*
 * Describes a function reachable by reflection. call invokes it with positional arguments and
 * callBy with a map of arguments. The getters report its name, parameters, types, visibility and
 * modifiers.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public interface ReflectedFunction extends BaseCallable {
    Object call(Object... objectArr);

    Object callBy(Map map) throws CloneNotSupportedException, InstantiationException, InvocationTargetException, CallFailedException;

    String getName();

    List getParameters();

    ReturnTypeInfo getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
