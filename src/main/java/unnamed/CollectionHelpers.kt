// Kotlin collection helpers under the class names the compiled callers use.
package unnamed

object CollectionSizes {
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)
}

object ListBuilders {
    @JvmStatic fun <T> listOf(elements: Array<out T>): List<T> = if (elements.isEmpty()) emptyList() else elements.asList()
    @JvmStatic fun <T> listOfItems(elements: Array<out T>): List<T> = listOf(elements)
    @JvmStatic fun <T> listOfAll(elements: Array<out T>): List<T> = listOf(elements)
}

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
