/*
 * Two-state suspend lambda that animates target's offset state to (offsetX, offsetY). In state 0
 * it packs the two floats into one long and calls OffsetAnimator.animateTo. If that call suspends,
 * it returns the suspension marker and is resumed later in state 1, which only checks the result
 * for failure. create copies the captured values into a fresh instance, and invoke runs that copy
 * from the start.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
class OffsetSuspendLambda(
    @JvmField val target: OffsetHolder,
    @JvmField val offsetX: Float,
    @JvmField val offsetY: Float,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OffsetSuspendLambda(target, offsetX, offsetY, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as OffsetSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // x goes into the high 32 bits and y into the low 32 bits of one packed value.
                val packedOffset =
                    (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
                // Set before the call so that a resumed invocation skips straight to the result
                // check.
                label = 1
                if (OffsetAnimator.animateTo(target.offsetState, packedOffset, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
