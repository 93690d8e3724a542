package unnamed

/** Calls a method reflectively on an instance of a class, answering null when the call is refused or throws. */
object ReflectionUtils {
    @JvmStatic fun invokeMethodSafely(clazz: Class<*>?, instance: Any?, method: java.lang.reflect.Method?, vararg args: Any?): Any? {
        if (clazz == null || method == null) return null
        return try {
            method.invoke(instance?.let { clazz.cast(it) }, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: java.lang.reflect.InvocationTargetException) {
            null
        }
    }
}
