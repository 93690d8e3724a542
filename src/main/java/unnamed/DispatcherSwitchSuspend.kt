/*
 * A two-argument suspend lambda that takes a coroutine scope and calls target.stopScroll, with
 * InputSource.Default when mode is 0 and InputSource.UserInput for any other mode. invoke builds a
 * fresh copy through create, keeping target and mode, and runs its invokeSuspend. The label field
 * lets that copy pick up where it left off after stopScroll suspends: label 0 is the first run,
 * label 1 is the resumption, and any other label raises an illegal-state error.
 */
package unnamed

class DispatcherSwitchSuspend(
    val target: ScrollableTarget,
    completion: CoroutineContinuation?,
    val mode: Int,
) : SuspendLambdaBase(2, completion), (Any?, Any?) -> Any? {
    /**
     * 0 before the first step and 1 once stopScroll has been called; it is set before the call so
     * that a resumption lands in the label-1 branch.
     */
    var label = 0

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        // Ignores value; every nonzero mode yields a copy with mode 1, which takes the same
        // UserInput branch in invokeSuspend.
        return when (mode) {
            0 -> DispatcherSwitchSuspend(target, completion, 0)
            else -> DispatcherSwitchSuspend(target, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val scope = p1 as CoroutineScopeRef
        val completion = p2 as CoroutineContinuation
        return when (mode) {
            0 -> (create(scope, completion) as DispatcherSwitchSuspend).invokeSuspend(Unit)
            else -> (create(scope, completion) as DispatcherSwitchSuspend).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        val target = this.target
        var outcome: Any? = null
        when (mode) {
            0 -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    // Reached when the coroutine resumes after stopScroll suspended: a failure
                    // result is rethrown, otherwise the lambda completes with Unit.
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.label = 1
                    // If stopScroll finishes without suspending, execution falls through and
                    // returns Unit within this same call.
                    if (target.stopScroll(InputSource.Default, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            else -> {
                val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val source = InputSource.UserInput
                    this.label = 1
                    if (target.stopScroll(source, this) == suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
        }
    }
}
