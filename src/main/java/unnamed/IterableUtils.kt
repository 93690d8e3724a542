package unnamed

// Small collection and flow helpers the compiled code calls: a set's first element, a list copy, a shared flow.

object IterableUtils {
    @JvmStatic fun <T> first(items: Iterable<T>): T = items.first()
    @JvmStatic fun <T> copyOf(items: Iterable<T>): List<T> = items.toList()
}
