/*
 * A two-argument suspend lambda whose body is chosen by caseIndex. Case 0 runs a
 * ScopedGestureBlock through CoroutineLauncher.runScoped, and case 1 hands a HolderGestureBlock to
 * pick_Press_Drag. Any other index hands pick_Press_Drag a DragGestureBlock built from callbacks
 * on target. invoke makes a fresh copy through create and starts it with invokeSuspend. Each body
 * is a two-state machine driven by label: the first run sets label to 1 before its one suspending
 * call, so a later resume lands in the finishing branch.
 */
package unnamed

// Suspend bodies run over a pointer scope, selected by case index.
class ActionCoroutine(
    val source: PointerScope,
    val target: ComposeHolderQ,
    completion: Continuation2<Any?>?,
    val caseIndex: Int,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume state: 0 means not started, and 1 means the single suspending call has been issued;
     * any other value goes to the illegal-state branch.
     */
    var label = 0

    /**
     * Builds a new instance that keeps source, target and caseIndex. The incoming value is
     * ignored, and every new instance starts with label 0.
     */
    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> = when (caseIndex) {
        0 -> ActionCoroutine(source, target, completion, 0)
        1 -> ActionCoroutine(source, target, completion, 1)
        else -> ActionCoroutine(source, target, completion, 2)
    }

    /**
     * Casts its arguments to a scope and a continuation, and a wrong type throws
     * ClassCastException. It then runs a new copy rather than this instance, so this object's own
     * label is not advanced here.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutine = scope as CoroutineScope2
        val continuation = completion as Continuation2<Any?>
        return when (caseIndex) {
            0 -> (create(coroutine, continuation) as ActionCoroutine).invokeSuspend(Unit)
            1 -> (create(coroutine, continuation) as ActionCoroutine).invokeSuspend(Unit)
            else -> (create(coroutine, continuation) as ActionCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(value: Any?): Any? {
        val source = source
        val target = target
        return when (caseIndex) {
            0 -> {
                val coroutineSuspended = SuspendMarkers.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // Rethrows if the value passed in carries a failure, before any work
                        // starts.
                        ResultChecks.rethrowFailure(value)
                        // Set before the call: if the call suspends, the resume re-enters with
                        // label 1 and reaches the finishing branch.
                        label = 1
                        // Passes the COROUTINE_SUSPENDED marker up when the call suspends;
                        // otherwise the call finished inline and the body returns Unit.
                        if (CoroutineLauncher.runScoped(ScopedGestureBlock(source, target, null, 8), this) == coroutineSuspended) coroutineSuspended else Unit
                    }
                    1 -> {
                        // Resumed after suspension: surfaces a failure from the awaited call, and
                        // otherwise completes with Unit.
                        ResultChecks.rethrowFailure(value)
                        Unit
                    }
                    else -> {
                        // Any label other than 0 or 1 is reported as an illegal state.
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            1 -> {
                val coroutineSuspended = SuspendMarkers.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.rethrowFailure(value)
                        label = 1
                        if (pick_Press_Drag(source, HolderGestureBlock(target, null, 1), this) == coroutineSuspended) coroutineSuspended else Unit
                    }
                    1 -> {
                        ResultChecks.rethrowFailure(value)
                        Unit
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            else -> {
                val coroutineSuspended = SuspendMarkers.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.rethrowFailure(value)
                        label = 1
                        // Builds, from target, the callbacks that the DragGestureBlock passed
                        // below receives.
                        val updater = HolderPositionCallback(target, 0)
                        val updater2 = HolderEventCallback(target, 0)
                        val updater3 = HolderEventCallback(target, 1)
                        val compositionContext = HolderDragCallback(target, 0x1B)
                        val slop = DragGestureDefaults.slop
                        if (pick_Press_Drag(source, DragGestureBlock(
                                NoOpCallback(0x9),
                                PositionCallbackAdapter(updater, 0x4),
                                compositionContext,
                                updater3,
                                EventCallbackAdapter(updater2, 0x3),
                                null,
                                0,
                            ), this) == coroutineSuspended) coroutineSuspended else Unit
                    }
                    1 -> {
                        ResultChecks.rethrowFailure(value)
                        Unit
                    }
                    else -> {
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
        }
    }
}
