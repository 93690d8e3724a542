/*
 * Runs one of four suspendable bodies, chosen by selector, and each sends one value built from arg
 * to owner.eventSink. Selectors 0 and 1 send a DurationEvent, 2 sends arg itself, and 3 or any
 * other value sends a DurationChangeEvent. invoke makes a fresh copy through create and starts it
 * with invokeSuspend. label records that the send was issued, so a resumption after suspension
 * completes instead of sending again. When eventSink is null nothing is sent and the body
 * completes with Unit.
 */
package unnamed

import kotlin.jvm.functions.Function2

class CoroutineTask2(
    @JvmField val owner: BaseRecognizer,
    @JvmField val arg: DurationValue,
    continuation: ContinuationRef?,
    @JvmField val selector: Int
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the body has run and 1 once the send has been issued; any other value counts as a
     * resume before invoke.
     */
    @JvmField
    var label = 0

    /**
     * Copies owner, arg and selector into a new instance tied to continuation, so each run starts
     * at label 0; value is ignored.
     */
    override fun create(value: Any?, continuation: ContinuationRef?): ContinuationRef {
        val selector = this.selector
        val arg = this.arg
        val owner = this.owner
        when (selector) {
            0 -> return CoroutineTask2(owner, arg, continuation, 0)
            1 -> return CoroutineTask2(owner, arg, continuation, 1)
            2 -> return CoroutineTask2(owner, arg, continuation, 2)
            else -> return CoroutineTask2(owner, arg, continuation, 3)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val selector = this.selector
        // The first argument must be a RelaxedVelocityStrategy or null, or this cast throws; it
        // goes to create, which does not use it.
        val scope = p1 as RelaxedVelocityStrategy?
        val continuation = p2 as ContinuationRef?
        when (selector) {
            0 -> return (create(scope, continuation) as CoroutineTask2).invokeSuspend(Unit)
            1 -> return (create(scope, continuation) as CoroutineTask2).invokeSuspend(Unit)
            2 -> return (create(scope, continuation) as CoroutineTask2).invokeSuspend(Unit)
            else -> return (create(scope, continuation) as CoroutineTask2).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val selector = this.selector
        val arg = this.arg
        val owner = this.owner
        var outcome: Any? = null
        when (selector) {
            0 -> {
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                val label = this.label
                // A resume with label 1 only rethrows a failed result from the send and then
                // completes.
                if (label != 0) {
                    if (label != 1) {
                        // Any label other than 0 or 1 is reported through
                        // ErrorHelper.illegalState, and the method returns null.
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val sink = owner.eventSink
                    if (sink != null) {
                        val event = DurationEvent(arg)
                        // label is set before send so that, if send suspends and later resumes
                        // this continuation, the next invokeSuspend takes the label 1 path.
                        this.label = 1
                        // COROUTINE_SUSPENDED is passed straight up to the caller; any other
                        // return means the send finished at once, and the body completes here.
                        if (sink.send(event, this) === suspended) {
                            return suspended
                        }
                    }
                }
                outcome = Unit
                return outcome
            }

            1 -> {
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val sink = owner.eventSink
                    if (sink != null) {
                        val event = DurationEvent(arg)
                        this.label = 1
                        if (sink.send(event, this) === suspended) {
                            return suspended
                        }
                    }
                }
                outcome = Unit
                return outcome
            }

            2 -> {
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val sink = owner.eventSink
                    if (sink != null) {
                        // Same state handling as selector 0, but arg itself is sent rather than a
                        // wrapper event.
                        this.label = 1
                        if (sink.send(arg, this) === suspended) {
                            return suspended
                        }
                    }
                }
                outcome = Unit
                return outcome
            }

            else -> {
                val suspended = SuspensionState.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val sink = owner.eventSink
                    if (sink != null) {
                        val event = DurationChangeEvent(arg)
                        this.label = 1
                        if (sink.send(event, this) === suspended) {
                            return suspended
                        }
                    }
                }
                outcome = Unit
                return outcome
            }
        }
    }
}
