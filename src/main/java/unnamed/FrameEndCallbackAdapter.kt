/*
 * Exposes the target's scheduleFrameEndCallback as an la7 function adapter, so adapters over the
 * same target and method compare equal and hash alike.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class FrameEndCallbackAdapter(
    private val target: bb2,
) : la7, FunctionAdapter {
    /**
     * Builds a fresh function reference on each access, so equality depends on the references
     * comparing by receiver and signature, not identity.
     */
    override val functionDelegate: Function<*>
        get() = bb2::class.java.let { clazz ->
            FunctionReferenceImpl(1, target,
                clazz, "scheduleFrameEndCallback",
                "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0)
        }

    override fun equals(other: Any?) =
        if (other !is la7 || other !is FunctionAdapter) false else functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
