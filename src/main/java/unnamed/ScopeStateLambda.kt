/*
 * Returns one ScopeOwner value picked by index: for 0 whether elapsed is positive, for 1 whether
 * mode is SUPPRESS, for 2 pending, and for any other index result.
 */
package unnamed

class ScopeStateLambda(
    val owner: ScopeOwner,
    val index: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (this.index) {
            0 -> this.owner.elapsed > 0L
            1 -> this.owner.mode == SuppressMode.SUPPRESS
            2 -> this.owner.pending
            else -> this.owner.result
        }
    }
}
