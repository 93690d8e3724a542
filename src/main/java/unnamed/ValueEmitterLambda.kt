/*
 * Suspend-lambda state machine that emits one TimestampedValue, built from the captured Long, into
 * the shared ChromecastHolder.channel. In label 0 it starts the emit and returns the suspension
 * marker if emit suspends. On resumption, label 1 rethrows any failure and finishes with Unit. The
 * create method copies the captured value into a new instance for each invocation.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
import kotlin.Unit
import kotlin.jvm.functions.Function2

// Emits a TimestampedValue wrapping [value] into ChromecastHolder.channel.
internal class ValueEmitterLambda(
    private val value: Long,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run, and 1 once the emit has started.
     */
    private var label: Int = 0

    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> =
        ValueEmitterLambda(value, completion as Continuation<Unit>)

    override fun invoke(provider: Any?, continuation: Any?): Any? =
        (create(provider as CoroutineContextProvider, continuation as Continuation<Unit>) as ValueEmitterLambda)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The resumed value (null for a failure, which throwOnFailure points rethrow).
        val result: Any? = outcome.getOrNull()
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                outcome.getOrThrow()
                val channel = ChromecastHolder.channel
                val timestamped = TimestampedValue(value)
                // Set before emitting, so a resume after suspension enters branch 1.
                label = 1
                if (channel.emit(timestamped, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> outcome.getOrThrow()
            else -> {
                // Any other label means resume reached a lambda that was never invoked.
                CoroutineErrors.callToResumeBeforeInvoke("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
