/*
 * Calls one of two functions chosen by kind, casting target to Alignment for kind 0 and to Source
 * otherwise, always passing flags with its lowest bit set.
 */
package unnamed

import androidx.compose.runtime.Composer

class BoundFunctionLambda(
    val token: Long,
    val target: Any,
    val block: (Composer, Int) -> Unit,
    val flags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(comp: Composer, int: Int) {
        when (kind) {
            0 -> CardUiHelper.CardContainer(token, target as Alignment, block, comp, flags or 1)
            else -> PointerChecks.SourceContent(flags or 1, token, comp, target as Source, block)
        }
    }
}
