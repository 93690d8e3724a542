/*
 * Runs numbered suspend lambdas through one class, chosen by caseIndex. invoke builds a fresh
 * instance with create and runs invokeSuspend on it with Unit. Cases 0, 1, 2 and the fallback take
 * an Int and return whether it is positive. Cases 3 to 8 ignore their scope argument and run a
 * two-step state machine kept in intValue. That machine emits one Boolean to a shared flow, or
 * suspends once in case 8, then finishes with Unit.
 */
package unnamed

import kotlin.Unit

/**
 * arity and completion go to SuspendBlock; caseIndex stays fixed for the instance and for the
 * copies create makes.
 */
class EmitFlagSuspendLambda(arity : Int, val caseIndex : Int, completion : TaskContinuation?) :
    SuspendBlock(arity, completion), Function2<Any?, Any?, Any?>
{
    // Received int for the predicate cases, resume label for the emitting cases.
    var intValue : Int = 0

    /**
     * Each call returns a new instance of arity 2, so intValue is never shared between runs. Cases
     * 0 to 2 and the fallback store the argument as intValue (7 stays 7; a non-Number throws
     * ClassCastException). Cases 3 to 8 start at label 0. Any caseIndex above 8 or below 0 is
     * rebuilt as 9, which invokeSuspend handles in its fallback.
     */
    override fun create(e : Any?, completion : TaskContinuation) : TaskContinuation
    {
        return when (caseIndex)
        {
            0, 1, 2 -> EmitFlagSuspendLambda(2, caseIndex, completion).apply { intValue = (e as Number).toInt() }
            3, 4, 5, 6, 7, 8 -> EmitFlagSuspendLambda(2, caseIndex, completion)
            else -> EmitFlagSuspendLambda(2, 9, completion).apply { intValue = (e as Number).toInt() }
        }
    }

    override fun invoke(e : Any?, completion : Any?) : Any?
    {
        return when (caseIndex)
        {
            // Cases 3 to 8 require e to be a TaskScope, though create never reads it; all other
            // cases require a Number.
            3, 4, 5, 6, 7, 8 ->
                (create(e as TaskScope, completion as TaskContinuation) as EmitFlagSuspendLambda).invokeSuspend(Unit)
            else ->
                (create((e as Number).toInt(), completion as TaskContinuation) as EmitFlagSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result : Any?) : Any?
    {
        when (caseIndex)
        {
            // Cases 0, 1, 2 and the fallback share this body. After throwOnFailure rethrows a
            // failed result, they return intValue > 0: 3 gives true, while 0 and -2 give false.
            0 -> {
                ResultChecks.throwOnFailure(result)
                return intValue > (0)
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                return intValue > (0)
            }
            2 -> {
                ResultChecks.throwOnFailure(result)
                return intValue > (0)
            }

            3 -> {
                // Here intValue is the resume label: 0 on the first run, 1 once emit has suspended
                // and this continuation is resumed.
                return when(intValue)
                {
                    0 ->
                    {
                        ResultChecks.throwOnFailure(result)
                        val live = PlayerOverlays.visibilityEvents

                        // The label is set before emit so that a resume after COROUTINE_SUSPENDED
                        // lands in branch 1 instead of emitting again.
                        intValue = 1

                        // If emit suspends, the marker goes back to the caller and this instance
                        // is resumed later; otherwise the lambda finishes with Unit at once.
                        if (live.emit(false, this) == SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED
                        else Unit
                    }
                    1 ->
                    {
                        // A resumed run rethrows a failure delivered from emit, or else completes
                        // with Unit.
                        ResultChecks.throwOnFailure(result)
                        Unit
                    }
                    else ->
                    {
                        // Any label other than 0 or 1 reaches this branch; the null below is
                        // returned only if illegalState returns.
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }

            }

            // Same steps as case 3, but emits true to visibilityEvents.
            4 -> {
                return when(intValue)
                {
                    0 ->
                    {
                        ResultChecks.throwOnFailure(result)
                        val live = PlayerOverlays.visibilityEvents

                        intValue = 1

                        if (live.emit(true, this) == SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED
                        else Unit
                    }
                    1 ->
                    {
                        ResultChecks.throwOnFailure(result)
                        Unit
                    }
                    else ->
                    {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }

            }

            // Emits false to UiEventFlows.toggleEvents. Case 6 emits true to the same flow, and
            // case 7 emits true to triggerEvents.
            5 -> {
                return when(intValue)
                {
                    0 ->
                    {
                        ResultChecks.throwOnFailure(result)
                        val live = UiEventFlows.toggleEvents

                        intValue = 1

                        if (live.emit(false, this) == SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED
                        else Unit
                    }
                    1 ->
                    {
                        ResultChecks.throwOnFailure(result)
                        Unit
                    }
                    else ->
                    {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }

            }

            6 -> {
                return when(intValue)
                {
                    0 ->
                    {
                        ResultChecks.throwOnFailure(result)
                        val live = UiEventFlows.toggleEvents

                        intValue = 1

                        if (live.emit(true, this) == SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED
                        else Unit
                    }
                    1 ->
                    {
                        ResultChecks.throwOnFailure(result)
                        Unit
                    }
                    else ->
                    {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }

            }

            7 -> {
                return when(intValue)
                {
                    0 ->
                    {
                        ResultChecks.throwOnFailure(result)
                        val live = UiEventFlows.triggerEvents

                        intValue = 1

                        if (live.emit(true, this) == SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED
                        else Unit
                    }
                    1 ->
                    {
                        ResultChecks.throwOnFailure(result)
                        Unit
                    }
                    else ->
                    {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }

            }

            // Suspends once through CoroutineHelpers.suspendOnce without emitting, then finishes
            // with Unit on resume.
            8 -> {
                return when(intValue)
                {
                    0 ->
                    {
                        ResultChecks.throwOnFailure(result)
                        intValue = 1

                        if (CoroutineHelpers.suspendOnce(this) == SuspendMarker.COROUTINE_SUSPENDED) SuspendMarker.COROUTINE_SUSPENDED
                        else Unit
                    }
                    1 ->
                    {
                        ResultChecks.throwOnFailure(result)
                        Unit
                    }
                    else ->
                    {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }

            }

            else -> {
                // Reached by caseIndex 9 and by any other value not matched above, for example an
                // instance built directly with 12.
                ResultChecks.throwOnFailure(result)
                return intValue > (0)
            }
        }
    }
}
