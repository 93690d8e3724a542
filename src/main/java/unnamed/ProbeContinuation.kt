/*
 * Holds the resume state of a suspended ActionLookup.firstMatching call: on resume it stores the
 * result, sets the sign bit of label and re-enters firstMatching with null arguments and itself.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * Continuation state for [ActionLookup.firstMatching].
 */
class ProbeContinuation(continuation: CoroutineContinuation?) : ContinuationFrame(continuation) {
    @JvmField
    var resultRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * The sign bit is added on top of label, so the lower bits recording the resume point stay as
     * they were.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return ActionLookup.firstMatching(null, null, this)
    }
}
