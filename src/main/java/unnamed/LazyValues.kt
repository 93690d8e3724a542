package unnamed

/** Lazily computed values, built once on first read. */
object LazyValues {
    @JvmStatic fun <T> create(initializer: () -> T): LazyValue<T> = LazyValue(initializer)
}
