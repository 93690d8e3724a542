/*
 * Holds a getter and a setter reflection Method together; neither reference is checked or changed
 * after construction.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodPair {

    public final Method getter;
    public final Method setter;

    public MethodPair(Method getter, Method setter) {
        this.getter = getter;
        this.setter = setter;
    }
}
