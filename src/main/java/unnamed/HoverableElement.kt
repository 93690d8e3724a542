/*
 * Holds one interaction source: i() builds an lw5 holding it, k() moves an existing node onto a
 * new source, and j() reports a name and two properties. Equality and hash depend only on the
 * source.
 */
package unnamed

internal class HoverableElement(val interactionSource: m49) :
    zu8<lw5>() {

    override fun i(): lw5 {
        return lw5().apply {
            o = this@HoverableElement.interactionSource
        }
    }

    override fun k(node: lw5) {
        // e1() runs on the node before the swap, and only when the source actually changed.
        if (node.o != interactionSource) {
            node.e1()
            node.o = interactionSource
        }
    }

    override fun j(info: u86) {
        info.a = "hoverable"
        info.c.apply {
            b("interactionSource", interactionSource)
            b("enabled", true)
        }
    }

    override fun hashCode(): Int = interactionSource.hashCode() * 31

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HoverableElement) return false
        return other.interactionSource == interactionSource
    }
}
