package unnamed

typealias LogCategory = LogTag
typealias ActionDispatcher3 = androidx.compose.foundation.interaction.MutableInteractionSource
typealias ServiceType = ServiceDomain
typealias NodeKeys = NodeHelpers

/** Lazily computed values, built once on first read. */
object LazyValues {
    @JvmStatic fun <T> create(initializer: () -> T): LazyValue<T> = LazyValue(initializer)
}

class LazyValue<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
