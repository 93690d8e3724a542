/*
 * Makes equality and hashing follow key, which defaults to initialKey but may be overridden; cache
 * keeps insertion order.
 */
package unnamed

import java.util.LinkedHashMap

abstract class KeyedItem(val initialKey: Any) {
    val cache: LinkedHashMap<Any?, Any?> = LinkedHashMap()
    open val key: Any get() = initialKey
    final override fun equals(other: Any?): Boolean = this === other || (other is KeyedItem && key == other.key)
    final override fun hashCode(): Int = key.hashCode()
}
