/*
 * Builds and updates a k1a node that carries the offset function with its flag p set to true. k
 * marks the node through h().Z(false) when the function instance or flag differs, and j forwards
 * inspector info to c.
 */
package unnamed

internal class OffsetPxModifier(
    val offset: Function1<Any?, Any?>,
    val c: es7
) : zu8() {

    override fun i(): ju8 {
        return k1a().apply {
            o = this@OffsetPxModifier.offset
            p = true
        }
    }

    override fun j(info: u86) {
        c.invoke(info)
    }

    override fun k(ju: ju8) {
        val node = ju as k1a
        node.apply {
            // Compares by reference, so an equal but new lambda still triggers Z(false).
            if (o !== this@OffsetPxModifier.offset || !p) {
                node.h().Z(false)
            }
            o = this@OffsetPxModifier.offset
            p = true
        }
    }

    /**
     * Only the offset instance counts; c plays no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? OffsetPxModifier ?: return false
        return offset === otherModifier.offset
    }

    override fun hashCode(): Int {
        var result = offset.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String =
        "OffsetPxModifier(offset=$offset, rtlAware=true)"
}
