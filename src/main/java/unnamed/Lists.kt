/*
 * Static wrappers over Kotlin list helpers. listOf wraps the varargs array as a fixed-size list,
 * while arrayListOf copies it into a new growable list.
 */
package unnamed

/** Kotlin's list builders (kotlin.collections.CollectionsKt) as the compiled callers name them. */
object Lists {
    @JvmStatic fun <T> listOf(vararg elements: T): List<T> = elements.asList()
    @JvmStatic fun <T> arrayListOf(vararg elements: T): ArrayList<T> = ArrayList(elements.asList())
    /**
     * Returns the first element, or null for an empty list.
     */
    @JvmStatic fun <T> elementOrNull(list: List<T>): T? = list.firstOrNull()
    @JvmStatic fun indices(collection: Collection<*>): IntRange = collection.indices
    @JvmStatic fun <T> plus(collection: Collection<T>, element: T): List<T> = collection + element
}
