/*
 * Static list helpers. lastIndex is size minus one, so an empty list gives -1. listOfElements
 * returns the shared empty list for an empty array. Both throw helpers raise ArithmeticException
 * with a fixed overflow message.
 */
package unnamed

/** Kotlin's list helpers (lastIndex, listOf, asList, the overflow errors) under the tree's name. */
object CollectionIndexUtils {
    @JvmStatic fun lastIndex(list: List<*>): Int = list.size - 1
    @JvmStatic fun <T> asList(array: Array<out T>): List<T> = array.asList()
    @JvmStatic fun <T> listOf(vararg elements: T): List<T> = elements.asList()
    @JvmStatic fun <T> listOfElements(elements: Array<out T>): List<T> = if (elements.isEmpty()) emptyList() else elements.asList()
    @JvmStatic fun <T> listOfSingle(element: T): List<T> = java.util.Collections.singletonList(element)
    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
    @JvmStatic fun throwCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")
}
