/*
 * Static forwards to Kotlin's list helpers that take the index before the list. The getOrNull
 * forms give null for any index outside 0 until size, while last and lastElement throw
 * NoSuchElementException on empty input.
 */
package unnamed

/** Kotlin's collection helpers as the compiled callers name them. */
object CollectionHelpers {
    @JvmStatic fun <T> elementAtOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)
    @JvmStatic fun <T> itemAtOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)
    @JvmStatic fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()
    @JvmStatic fun <T> lastElement(list: List<T>): T = list.last()
    @JvmStatic fun <T> last(items: Iterable<T>): T = items.last()
    @JvmStatic fun <T> withoutLast(list: List<T>): List<T> = list.dropLast(1)
    /**
     * Any non-Collection iterable yields the caller's default without iterating, e.g. default 10
     * gives 10.
     */
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)
}
