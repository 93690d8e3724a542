/*
 * Element that creates or updates a node holding the onDraw function and reports itself as
 * drawBehind for inspection.
 */
package unnamed

internal class DrawBehindElement(val onDraw: Function1<*, *>) :
    zu8<hy3>() {
    override fun i(): hy3 = hy3().apply { o = onDraw }

    /**
     * Reuses the existing node by swapping in the current function.
     */
    override fun k(node: hy3) {
        node.o = onDraw
    }

    override fun u86.j() {
        a = "drawBehind"
        c.b("onDraw", onDraw)
    }

    override fun hashCode(): Int = onDraw.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawBehindElement) return false
        // Equality is by function identity, so an equal but distinct lambda counts as different.
        return onDraw === other.onDraw
    }
}
