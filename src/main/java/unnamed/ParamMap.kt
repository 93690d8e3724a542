/*
 * Wraps a LinkedHashMap so equality, hashing and text all follow that map; map equality ignores
 * key order.
 */
package unnamed

class ParamMap(
    val map: LinkedHashMap<Any?, Any?>,
) {
    override fun equals(other: Any?): Boolean {
        if (other !is ParamMap) return false
        return map == other.map
    }

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String {
        return map.toString()
    }
}
