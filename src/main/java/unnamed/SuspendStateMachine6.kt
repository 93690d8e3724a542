/*
 * Holds the refs, counters and scale values that a suspended StepEvaluator.evaluate call keeps
 * between suspensions.
 */
package unnamed

import kotlin.jvm.internal.Ref

 class SuspendStateMachine6 (completion: Continuation2<Any?>): Continuation3  (completion) {
    var owner: EvaluationOwner?  = null
    var flag: Ref.BooleanRef?  = null
    var  result: Ref.ObjectRef<*>?  = null
    var  index: Ref.IntRef? = null
    var countB: Int = 0
    var  countC: Int = 0
 var  countD: Int = 0
    var  countA: Int = 0
    var  scaleX: Float = 0f
    var  scaleY: Float = 0f
    var  scaleZ: Float = 0f

    var resultValue: Any? = null

    var  label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.resultValue = result
        // The top bit of label is set before evaluate is re-entered with this continuation as its
        // last argument.
        label = label or Integer.MIN_VALUE
        return StepEvaluator.evaluate(null, 0, 0, 0, null, this)
    }

}
