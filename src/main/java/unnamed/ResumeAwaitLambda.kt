/*
 * Suspends until the owner's signal finishes its await, then returns Unit. invoke builds a fresh
 * copy through create and runs it from label 0, and label 1 marks a frame resumed after the await
 * suspended.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
/**
 * Suspend lambda that waits on the owner's signal.
 */
class ResumeAwaitLambda(
    @JvmField val owner: WebViewModel,
    continuation: CoroutineContinuation?,
    @JvmField val caseId: Int
) : SuspendLambdaBase(1, continuation), (Any?) -> Any? {
    @JvmField
    var label: Int = 0

    /**
     * Any caseId other than 0 is copied as 1; both cases run the same steps.
     */
    override fun create(continuation: CoroutineContinuation?): CoroutineContinuation {
        when (caseId) {
            0 -> return ResumeAwaitLambda(owner, continuation, 0)
            else -> return ResumeAwaitLambda(owner, continuation, 1)
        }
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as CoroutineContinuation?) as ResumeAwaitLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val signal = this.owner.signal
                this.label = 1
                // label is set to 1 before awaiting, so a resume lands in the failure check and
                // ends with Unit.
                if (signal.await(this) == coroutineSingletons) {
                    return coroutineSingletons
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
