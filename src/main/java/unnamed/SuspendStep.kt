/*
 * Suspension frame for GestureSteps.runStep whose fields keep the step's working values across
 * suspensions.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SuspendStep(rk: ContinuationHandle) : ContinuationFrame(rk) {
    var block: Function2<*, *, *>? = null
    var scope: StepScope? = null
    var elapsed: Ref.LongRef? = null
    var value: StepValue? = null
    var sample: StepSample? = null
    var fraction: Float = 0.toFloat()
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label before re-entering runStep with this frame.
        label = label or Int.MIN_VALUE
        return GestureSteps.runStep(null, 0L, null, this)
    }
}
