/*
 * Holds a reflected Method, rejecting null through the getClass call, and uses
 * ButtonComposables.describe of that method as its label.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectedMethodKey extends ComposeWidgets {
    public final Method method;

    public ReflectedMethodKey(Method method) {
        method.getClass();
        this.method = method;
    }

    @Override
    public final String getLabel() {
        return ButtonComposables.describe(this.method);
    }
}
