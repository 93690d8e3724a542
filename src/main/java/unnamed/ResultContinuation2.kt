/*
 * Continuation for awaitFirst: on resume it stores the result, sets the sign bit of label to mark
 * a resume, and re-enters awaitFirst with itself.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ResultContinuation2(continuation: CoroutineContinuation) : ContinuationBase(continuation) {
    var ref: Ref.ObjectRef<Any?>? = null
    var collector: FirstValueCollector? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return ActionLookup.awaitFirst(null, this)
    }
}
