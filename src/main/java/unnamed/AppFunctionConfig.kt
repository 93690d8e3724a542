package unnamed

/** Which factory builds each app-function class (the role of androidx.appfunctions' AppFunctionConfiguration). */
class AppFunctionConfig private constructor(val factories: Map<Class<*>, () -> Any>) {
    class Builder {
        private val factories = LinkedHashMap<Class<*>, () -> Any>()

        fun <T : Any> addFactory(type: Class<T>, factory: () -> T): Builder = apply { factories[type] = factory }

        fun build(): AppFunctionConfig = AppFunctionConfig(factories.toMap())
    }

    interface Provider {
        fun getAppFunctionConfig(): AppFunctionConfig
    }
}
