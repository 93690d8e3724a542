/*
 * Static forwards to Kotlin list helpers. first and last throw on an empty list, while ofLast and
 * getOrNull return null. toList and snapshot do the same copy, and zip stops at the shorter input.
 */
package unnamed

object CollectionMaxUtil {
    @JvmStatic fun <T> first(items: List<T>): T = items.first()
    @JvmStatic fun <T> last(items: List<T>): T = items.last()
    @JvmStatic fun <T> ofLast(items: List<T>): T? = items.lastOrNull()
    @JvmStatic fun <T> getOrNull(index: Int, items: List<T>): T? = items.getOrNull(index)
    @JvmStatic fun <T> toList(items: Iterable<T>): List<T> = items.toList()
    @JvmStatic fun <T> snapshot(items: Iterable<T>): List<T> = items.toList()
    @JvmStatic fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()
    @JvmStatic fun <T, R> zip(first: Iterable<T>, second: Iterable<R>): List<Pair<T, R>> = first.zip(second)
}
