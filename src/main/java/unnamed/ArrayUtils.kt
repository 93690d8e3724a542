package unnamed

/** Array helpers: the set, list and index forms of an array. */
object ArrayUtils {
    @JvmStatic fun <T> asSet(elements: Array<out T>): Set<T> = elements.toSet()
    @JvmStatic fun <T> asList(elements: Array<out T>): List<T> = elements.asList()
    @JvmStatic fun <T> indexOf(elements: Array<out T>, element: T): Int = elements.indexOf(element)
    @JvmStatic fun <T> contains(elements: Array<out T>, element: T): Boolean = elements.contains(element)
    @JvmStatic fun <T> first(elements: Array<out T>): T = elements.first()
    @JvmStatic fun <T> last(elements: Array<out T>): T = elements.last()
    @JvmStatic fun <T> getOrNull(index: Int, elements: Array<out T>): T? = elements.getOrNull(index)
    @JvmStatic fun <T> setOf(elements: Array<out T>): Set<T> = elements.toSet()
    @JvmStatic fun <T> toList(elements: Array<out T>): List<T> = elements.toList()
    @JvmStatic fun <T> asSequence(elements: Array<out T>): Sequence<T> = elements.asSequence()
    @JvmStatic fun <T> sortedWith(elements: Array<out T>, comparator: Comparator<in T>): List<T> = elements.sortedWith(comparator)
    @JvmStatic fun copyInto(destinationOffset: Int, startIndex: Int, endIndex: Int, source: ByteArray, destination: ByteArray): ByteArray =
        source.copyInto(destination, destinationOffset, startIndex, endIndex)
}
