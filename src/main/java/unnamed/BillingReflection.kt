// Reflective lookups of the in-app purchase auto-logging: a class, method or call that is missing yields null instead of throwing.
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object BillingReflection {
    @JvmStatic fun findClass(className: String): Class<*>? =
        try { Class.forName(className) } catch (e: ClassNotFoundException) { null }

    @JvmStatic fun findMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>?): Method? =
        try { clazz.getMethod(methodName, *parameterTypes) } catch (e: NoSuchMethodException) { null }

    @JvmStatic fun invokeMethodSafely(clazz: Class<*>, target: Any?, method: Method, vararg args: Any?): Any? =
        try { method.invoke(target?.let { clazz.cast(it) }, *args) } catch (e: IllegalAccessException) { null } catch (e: InvocationTargetException) { null }
}
