/*
 * Wraps one call to viewModel.eventLog.execute as a one-argument suspend lambda, written as a
 * label-driven state machine on top of SuspendLambda; the file-level suppression lets it extend
 * that internal class. invoke has create build a fresh copy bound to the caller's continuation and
 * starts it through invokeSuspend. Label 0 records label 1 and passes the lambda itself to execute
 * as its continuation, so a suspended call resumes into label 1 and ends with Unit. kind only
 * decides which copy create builds, and both kinds run the same steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ScheduleCollectLambda(
    val viewModel: WebJsViewModel,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {

    /**
     * Position in the state machine: 0 before execute is called, 1 once it has been called.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        // Any nonzero kind comes back as 1; for example, kind 7 yields a copy with kind 1.
        return when (kind) {
            0 -> ScheduleCollectLambda(viewModel, completion as Continuation<Any?>, 0)
            else -> ScheduleCollectLambda(viewModel, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(p1: Continuation<Any?>): Any? {
        val completion = p1
        return when (kind) {
            // Runs a new instance rather than this one, so each invoke starts at label 0 with a
            // successful Unit result.
            0 -> (create(completion) as ScheduleCollectLambda).invokeSuspend(Result.success(Unit))
            else -> (create(completion) as ScheduleCollectLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val eventLog = viewModel.eventLog
                        // Set before calling execute so that a later resume through invokeSuspend
                        // takes the label 1 branch and does not call execute again.
                        label = 1
                        if (eventLog.execute(this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        // Only an out-of-order resume reaches here; null is returned only if the
                        // error call comes back.
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val eventLog = viewModel.eventLog
                        label = 1
                        if (eventLog.execute(this) == coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
