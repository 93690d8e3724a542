/*
 * Holds the resume state of a suspended ActionLookup.firstValue call: on resume it stores the
 * result, sets the sign bit of label and re-enters firstValue with itself.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * Continuation state for [ActionLookup.firstValue].
 */
class ResultContinuation(continuation: CoroutineContinuation?) : ContinuationFrame(continuation) {
    @JvmField
    var resultRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return ActionLookup.firstValue(null, this)
    }
}
