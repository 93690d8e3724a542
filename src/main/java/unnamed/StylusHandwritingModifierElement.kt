/*
 * Element whose i builds a pie node from the slop callback, whose k puts the current callback into
 * an existing node's q, and whose j records the name stylusHandwriting and the callback.
 */
package unnamed

internal class StylusHandwritingModifierElement(
    private val onSlopExceeded: () -> Unit,
) : zu8<pie>() {
    override fun i(): pie {
        return pie(onSlopExceeded)
    }

    override fun k(node: pie) {
        node.q = onSlopExceeded
    }

    override fun j(info: u86) {
        info.a = "stylusHandwriting";

        info.c.b("onHandwritingSlopExceeded", onSlopExceeded)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StylusHandwritingModifierElement) return false

        // Equality compares callback identity, so a new lambda instance makes elements unequal
        // even when it behaves the same.
        return onSlopExceeded === other.onSlopExceeded
    }

    override fun hashCode(): Int {
        return onSlopExceeded.hashCode()
    }
}
