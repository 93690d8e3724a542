/*
 * Wraps a reflected constructor and labels it in JVM method-descriptor form: "<init>(", then each
 * parameter type mapped by TYPE_DESCRIPTOR with no separators, then ")V".
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ConstructorKey extends ComposeWidgets {

   public final Constructor constructor;

   public ConstructorKey(Constructor constructor) {
      super();
      this.constructor = constructor;
   }

   @Override
   public String getLabel() {
      Class[] parameterTypes = this.constructor.getParameterTypes();
      return ArrayUtils.joinToString(parameterTypes, "", "<init>(", ")V", DispatchLambda7.TYPE_DESCRIPTOR, 24);
   }
}
