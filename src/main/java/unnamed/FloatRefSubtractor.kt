/*
 * Subtracts each given amount from a shared float ref, then passes the new value to the callback,
 * whatever variant is; with 10 held and 3 given, it passes 7.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatRefSubtractor(
    private val ref: Ref.FloatRef,
    private val callback: (Float) -> Unit,
    private val variant: Int,
) : (Float) -> Unit {
    override fun invoke(adj: Float) {
        when (variant) {
            0 -> {
                ref.element -= adj
                callback(ref.element)
            }
            else -> {
                ref.element -= adj
                callback(ref.element)
            }
        }
    }
}
