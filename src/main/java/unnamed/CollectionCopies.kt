/*
 * Both methods copy an iterable into a List in iteration order, nulls included.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** Copies of collections. */
object CollectionCopies {
    @JvmStatic fun toList(items: Iterable<*>): List<Any?> = items.toList()
    @JvmStatic fun copyToList(items: Iterable<*>): List<Any?> = items.toList()
}
