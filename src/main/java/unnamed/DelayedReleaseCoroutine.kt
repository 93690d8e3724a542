/*
 * A coroutine body that waits for the timeout configured on the session, then runs the session
 * callback. For variant 0 or 1 it also marks the matching first or second press as handled and
 * clears that press's job and press value. It is a hand-written state machine: label 0 reads the
 * delay and suspends, label 1 resumes after the delay, and both paths fall through to the release
 * work.
 */
package unnamed

class DelayedReleaseCoroutine(
    val session: PlaybackSession2,
    completion: CoroutineContinuation,
    val variant: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    /**
     * Keeps the variant. Any value other than 0 or 1 becomes 2, which only runs the callback.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return when (variant) {
            0 -> DelayedReleaseCoroutine((session), completion, 0)
            1 -> DelayedReleaseCoroutine((session), completion, 1)
            else -> DelayedReleaseCoroutine((session), completion, 2)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope2, completion as CoroutineContinuation) as DelayedReleaseCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val delay = (ClipModifiers.get(session, ConfigKeys.timeout) as Threshold).value()
                label = 1
                if (Delay2.delay(delay, this) === suspended) return suspended
            }
            // Resumed after the delay. throwOnFailure rethrows if the resume carried a failure
            // instead of a value.
            1 -> ResultUtils.throwOnFailure(result)
            else -> {
                CoroutineErrors.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        session.callback?.invoke()
        // Only the first two variants give feedback
        if ((variant == 0 || variant == 1) && session.isAlive) {
            val feedback = ClipModifiers.get(session, ConfigKeys.feedback)
            (feedback as ActionHandler2).perform(0)
        }
        when (variant) {
            0 -> {
                session.firstHandled = true
                session.firstJob?.cancel(null)
                session.firstJob = null
                session.firstPress = null
            }
            1 -> {
                session.secondHandled = true
                session.secondJob?.cancel(null)
                session.secondJob = null
                session.secondPress = null
            }
            else -> Unit
        }
        return Unit
    }
}
