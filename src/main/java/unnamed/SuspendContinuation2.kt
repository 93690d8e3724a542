/*
 * Keeps the suspended state of PointerSampleCollector.collectPointerSamples, with fields for the
 * values carried across a suspension, such as the flow, the collector and a shared Long counter.
 * When resumed, invokeSuspend saves the result and hands this object, with its resumeLabel, back
 * to collectPointerSamples.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: SevenArgBase? = null
    var fourthArg: Any? = null
    var fifthArg: Any? = null
    var sixthArg: Any? = null
    var seventhArg: Any? = null
    var eighthArg: Any? = null
    var ninthArg: Any? = null
    var counter: Ref.LongRef? = null
    var flow: FlowState? = null
    var collector: PointerSample? = null
    var flag: Boolean = false
    var ratio: Float = 0f
    var result: Result<Any?> = Result.success(null)
    var resumeLabel: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while leaving the lower bits, the stored resume point, as they were.
        resumeLabel = resumeLabel or Int.MIN_VALUE
        return PointerSampleCollector.collectPointerSamples(null, null, null, null, null, null, null, this)
    }
}
