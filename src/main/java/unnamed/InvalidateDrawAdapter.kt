/*
 * Wraps a DrawModifierNode so it can be compared as a function. Equality and hash code both go
 * through a newly built function reference, bound to the wrapped node and naming invalidateDraw,
 * so the two stay consistent.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class InvalidateDrawAdapter(private val function: androidx.compose.ui.node.DrawModifierNode) : FunctionAdapter {

    /**
     * A new delegate is built on each call, so comparing delegates means comparing the references'
     * contents.
     */
    override fun equals(other: Any?): Boolean =
        other is InvalidateDrawAdapter && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            0, function, ChannelUtils::class.java, "invalidateDraw",
            "invalidateDraw(Landroidx/compose/ui/node/DrawModifierNode;)V", 1
        )

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
