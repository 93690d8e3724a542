/*
 * Holds a reflected getter and setter pair and describes itself by the getter alone.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectedMethodPair extends FlowLifecycleUtils {
    public final Method getter;
    public final Method setter;

    @Override
    public final String describe() {
        return ButtonComposables.describeMethod(getter);
    }

    public ReflectedMethodPair(Method getter, Method setter) {
        super();
        // Throws a NullPointerException at once if getter is null. setter is not checked.
        getter.getClass();
        this.getter = getter;
        this.setter = setter;
    }
}
