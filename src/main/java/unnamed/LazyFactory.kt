package unnamed

/** Kotlin's lazy {} under the name the compiled code calls, with the tree's InitMode for LazyThreadSafetyMode. */
object LazyFactory {
    @JvmStatic fun <T> create(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
    @JvmStatic fun <T> create(mode: InitMode, initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.valueOf(mode.name), initializer)
    @JvmStatic fun <T> lazy(initializer: () -> T): Lazy<T> = create(initializer)
    @JvmStatic fun <T> lazy(mode: InitMode, initializer: () -> T): Lazy<T> = create(mode, initializer)
}
