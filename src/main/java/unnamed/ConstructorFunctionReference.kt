/*
 * Exposes one shared function that wraps a Constructor in a ReflectedConstructor.
 */
package unnamed

import java.lang.reflect.Constructor

object ConstructorFunctionReference {
    @JvmField
    val instance: Function1<Constructor<*>, ReflectedConstructor> = ::ReflectedConstructor
}
