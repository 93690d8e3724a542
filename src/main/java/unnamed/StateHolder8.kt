/*
 * Exposes a wrapped BoundsProvider; equality and hashing depend only on that wrapped value.
 */
package unnamed

class StateHolder8(
    val state: BoundsProvider
) : ButtonComposables() {

    override fun boundsProvider(): BoundsProvider = state

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is StateHolder8 && state == other.state
    }

    override fun hashCode(): Int = state.hashCode()
}
