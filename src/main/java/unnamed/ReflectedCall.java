/*
 * Holds one reflective call: the class, the receiver object, the Method and its argument list.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A reflected method call.
 */
public final class ReflectedCall {
  public final List<Object> arguments;
  public final Method method;
  public final Object target;
  public final Class<?> targetClass;

  public ReflectedCall(Class<?> cls, Object obj, Method method, ArrayList<Object> arrayList) {
    this.targetClass = cls;
    this.target = obj;
    this.method = method;
    // unmodifiableList wraps the passed list without copying it, so later changes to that
    // ArrayList show through the view.
    this.arguments = Collections.unmodifiableList(arrayList);
  }

  @Override
  public final String toString() {
    // For class com.x.Foo, method bar and arguments [1, a], this yields "com.x.Foo.bar() [1, a]".
    return String.format(
        "%s.%s() %s", new Object[] {this.targetClass.getName(), this.method.getName(), this.arguments});
  }
}
