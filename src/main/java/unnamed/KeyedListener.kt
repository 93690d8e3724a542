/*
 * Pairs a snapshot's key with a listener; two instances are equal only when their keys match and
 * they hold the same listener object.
 */
package unnamed

public class KeyedListener(val source: ListingSnapshot, val listener: Function1<*, *>) : KeyedValue {

    override val key: Any? = source.key

    override fun equals(other: Any?): Boolean = other is KeyedListener &&
            source.key == other.source.key && listener === other.listener

    override fun hashCode(): Int = 31 * source.key.hashCode() + listener.hashCode()
}
