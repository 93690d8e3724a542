/*
 * Runs a stored two-argument block as one resumable step, passing the receiver and this object as
 * its continuation. The label records progress, so the block is invoked at most once and a third
 * resume fails.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class BlockContinuation(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: Function2<*, *, *>,
    val receiver: Continuation<Any?>,
) : ContinuationBase(completion, context) {
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        // Label 1 means the block suspended earlier. This resume only rethrows a failure or passes
        // the result on, then marks the step finished.
        if (label != 0) {
            if (label == 1) {
                this.label = 2
                ResultChecks.throwOnFailure(result)
                return result
            }
            error("This coroutine had already completed")
        }
        this.label = 1
        ResultChecks.throwOnFailure(result)
        @Suppress("UNCHECKED_CAST")
        return (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
    }
}
