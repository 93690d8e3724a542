/*
 * A Lazy that gets its value from initializer on the first read, delegating to Kotlin's lazy.
 */
package unnamed

class LazyValue<T>(initializer: () -> T) : Lazy<T> by lazy(initializer)
