/*
 * Continuation frame for FlingSupport.fling: it stores the resumed result, sets the sign bit of
 * label and calls fling again with itself.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatRefContinuation(completion: TaskContinuation?) : ContinuationBlock(completion) {

    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var floatRef: Ref.FloatRef? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return FlingSupport.fling(null, 0.0f, null, this)
    }
}
