/*
 * Runs one of six long-lived flow collections for pipManager, chosen by index. Cases 0 to 3
 * collect readyState, controlState, overlayState and closeState from the view model. Cases 4 and 5
 * collect the event flow and the state flow of castController, when there is one. Each collection
 * passes its values to a PipStateCollector built with the same index, so index pairs a source flow
 * with its handler. invoke makes a fresh copy through create and starts it with invokeSuspend.
 * label records whether collection has begun.
 */
package unnamed

class CollectFlowSuspend(
    @JvmField val pipManager: PipManager,
    completion: TaskContinuation?,
    @JvmField val index: Int,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume state: 0 means collect has not been started, and 1 means this instance is suspended
     * inside collect. Any other value is reported through StateErrors.fail.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds a new instance with the same pipManager and index, bound to the given completion, so
     * each run starts from label 0. value is ignored, and any index above 4 maps to 5.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        return when (index) {
            0 -> CollectFlowSuspend(pipManager, completion, 0)
            1 -> CollectFlowSuspend(pipManager, completion, 1)
            2 -> CollectFlowSuspend(pipManager, completion, 2)
            3 -> CollectFlowSuspend(pipManager, completion, 3)
            4 -> CollectFlowSuspend(pipManager, completion, 4)
            else -> CollectFlowSuspend(pipManager, completion, 5)
        }
    }

    /**
     * p1 must be a TaskScope and p2 a TaskContinuation, or the casts throw ClassCastException. For
     * indices 0 to 3 the result of invokeSuspend is discarded and COROUTINE_SUSPENDED is returned.
     * For 4 and 5 the result is passed through, so it can be Unit when there is no controller or
     * no flow.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope
        val completion = p2 as TaskContinuation
        return when (index) {
            0 -> {
                (create(scope, completion) as CollectFlowSuspend).invokeSuspend(Unit)
                SuspendMarker.COROUTINE_SUSPENDED
            }
            1 -> {
                (create(scope, completion) as CollectFlowSuspend).invokeSuspend(Unit)
                SuspendMarker.COROUTINE_SUSPENDED
            }
            2 -> {
                (create(scope, completion) as CollectFlowSuspend).invokeSuspend(Unit)
                SuspendMarker.COROUTINE_SUSPENDED
            }
            3 -> {
                (create(scope, completion) as CollectFlowSuspend).invokeSuspend(Unit)
                SuspendMarker.COROUTINE_SUSPENDED
            }
            4 -> (create(scope, completion) as CollectFlowSuspend).invokeSuspend(Unit)
            else -> (create(scope, completion) as CollectFlowSuspend).invokeSuspend(Unit)
        }
    }

    /**
     * Steps the state machine once, using the branch that matches index. Branches 0 to 3 report
     * suspension after calling collect. Branches 4 and 5 return Unit early when the controller or
     * its flow is missing.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var out: Any? = null
        return when (index) {
            0 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        // Label 1 here means collect has come back, and these branches throw the
                        // value resumeFailure builds from result rather than finishing normally.
                        throw KtOutlines.resumeFailure(result)
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.check(result)
                    val flow = pipManager.viewModel.readyState
                    val collector = PipStateCollector(pipManager, 0)
                    // label is set before collect, so a resume after suspension takes the state-1
                    // path instead of starting a second collection.
                    label = 1
                    flow.collect(collector, this)
                    // The return value of collect is not inspected, so this branch reports
                    // suspension even if collect returned at once.
                    out = suspended
                }
                out
            }
            1 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        throw KtOutlines.resumeFailure(result)
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.check(result)
                    val flow = pipManager.viewModel.controlState
                    val collector = PipStateCollector(pipManager, 1)
                    label = 1
                    flow.collect(collector, this)
                    out = suspended
                }
                out
            }
            2 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        throw KtOutlines.resumeFailure(result)
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.check(result)
                    val flow = pipManager.viewModel.overlayState
                    val collector = PipStateCollector(pipManager, 2)
                    label = 1
                    flow.collect(collector, this)
                    out = suspended
                }
                out
            }
            3 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        throw KtOutlines.resumeFailure(result)
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultChecks.check(result)
                    val flow = pipManager.viewModel.closeState
                    val collector = PipStateCollector(pipManager, 3)
                    label = 1
                    flow.collect(collector, this)
                    out = suspended
                }
                out
            }
            4 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    ResultChecks.check(result)
                    // A missing controller or a missing event flow leaves nothing to collect, and
                    // the block ends with Unit instead of suspending.
                    val controller = pipManager.castController ?: return Unit
                    val holder = controller.eventFlow() ?: return Unit
                    val collector = PipStateCollector(pipManager, 4)
                    label = 1
                    // Only a suspended collect returns early; any other return value falls through
                    // to FlowErrors.completed below.
                    if (holder.flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                } else {
                    // Label 1 is a resume from the suspended collect; after the result check it
                    // also reaches FlowErrors.completed.
                    if (state != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return out
                    }
                    ResultChecks.check(result)
                }
                // Collecting never completes normally.
                FlowErrors.completed()
                out
            }
            else -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    ResultChecks.check(result)
                    val controller = pipManager.castController ?: return Unit
                    // Same path as index 4, but it reads the controller's state flow.
                    val holder = controller.stateFlow() ?: return Unit
                    val collector = PipStateCollector(pipManager, 5)
                    label = 1
                    if (holder.flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (state != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return out
                    }
                    ResultChecks.check(result)
                }
                FlowErrors.completed()
                out
            }
        }
    }
}
