/*
 * Implements a suspending lambda taking a Boolean as a resumable state machine. invoke builds a
 * fresh copy holding the Boolean in flag, and invokeSuspend runs it, returning COROUTINE_SUSPENDED
 * at each suspension and continuing from label when resumed. With variant 0 it loads a
 * ResultWrapper and returns it, or a FailureResult, paired with flag. Any other variant loads a
 * value and returns it in an IndexedValue2 with its hash and an attempt number. When flag is true,
 * the attempt number comes from owner's attemptCounter rather than the constructor.
 */
package unnamed

import kotlin.jvm.functions.Function2

class RetryResultLambda(
    val owner: ContinuationRunner2,
    val attempt: Int,
    completion: StepContinuation,
    val variant: Int,
) : SuspendBlock(2, completion), Function2<Boolean, StepContinuation, Any?> {
    /**
     * Resume point: 0 before the first run, 1 after the load suspended, 2 after nextAttempt
     * suspended; any other value is an illegal state.
     */
    var label = 0
    var flag = false
    /**
     * Carries the caught error (variant 0) or the loaded value across the nextAttempt suspension,
     * read back at label 2.
     */
    var value: Any? = null

    override fun invoke(p1: Boolean, p2: StepContinuation): Any? {
        // A new instance per call keeps label, flag and value separate between invocations.
        return (create(p1, p2) as RetryResultLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: StepContinuation): StepContinuation {
        val lambda = RetryResultLambda(owner, attempt, completion, variant)
        lambda.flag = value as Boolean
        return lambda
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        var payload = result
        // The constructor's attempt is used unless nextAttempt supplies another.
        var currentAttempt = attempt
        when (variant) {
            0 -> {
                // Loads a result; on failure, optionally waits for the next attempt number before wrapping the error.
                val flag: Boolean
                var error: Throwable? = null
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(payload)
                        flag = this.flag
                        try {
                            this.flag = flag
                            label = 1
                            payload = ContinuationRunner2.loadResult(owner, flag, this)
                            if (payload === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // Exceptions from loading are caught into error rather than thrown, so
                            // they become a FailureResult.
                            error = e
                        }
                    }
                    1 -> {
                        flag = this.flag
                        try {
                            ResultUtils.throwOnFailure(payload)
                        } catch (e: Throwable) {
                            error = e
                        }
                    }
                    2 -> {
                        flag = this.flag
                        val pendingError = value as Throwable
                        ResultUtils.throwOnFailure(payload)
                        currentAttempt = (payload as Number).toInt()
                        return Pair(FailureResult(currentAttempt, pendingError), flag)
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                var outcome: ResultWrapper? = null
                if (error == null) {
                    try {
                        // A payload that is not a ResultWrapper also ends up as a failure.
                        outcome = payload as ResultWrapper?
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                val failure = error ?: return Pair(outcome, flag)
                // Example: attempt 1, flag true and nextAttempt returning 3 give
                // Pair(FailureResult(3, error), true); with flag false the result is
                // FailureResult(1, error).
                if (flag) {
                    val counter = owner.attemptCounter()
                    value = failure
                    this.flag = flag
                    label = 2
                    val next: Any? = counter.nextAttempt()
                    if (next === suspended) {
                        return suspended
                    }
                    currentAttempt = (next as Number).toInt()
                }
                return Pair(FailureResult(currentAttempt, failure), flag)
            }
            else -> {
                // Loads a value and pairs it with its hash and the attempt number.
                var loaded: Any? = payload
                val flag: Boolean
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(payload)
                        flag = this.flag
                        this.flag = flag
                        label = 1
                        // Unlike variant 0, errors here are not caught and propagate to the
                        // caller.
                        loaded = owner.loadValue(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        flag = this.flag
                        ResultUtils.throwOnFailure(payload)
                    }
                    2 -> {
                        loaded = value
                        ResultUtils.throwOnFailure(payload)
                        currentAttempt = (payload as Number).toInt()
                        return IndexedValue2(loaded, loaded?.hashCode() ?: 0, currentAttempt)
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (flag) {
                    val counter = owner.attemptCounter()
                    value = loaded
                    label = 2
                    val next: Any? = counter.nextAttempt()
                    if (next === suspended) {
                        return suspended
                    }
                    currentAttempt = (next as Number).toInt()
                }
                // Example: loaded "a", flag false and attempt 2 give IndexedValue2("a", 97, 2); a
                // null value gets hash 0.
                return IndexedValue2(loaded, loaded?.hashCode() ?: 0, currentAttempt)
            }
        }
    }
}
