/*
 * Holds the suspended locals and resume label for t2e.a. On resume it stores the result, sets the
 * sign bit of label, and calls t2e.a again with itself as the continuation.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class StateMachineContinuation3(completion: rk2?) : sk2(completion) {
    var result: Any? = null
    var label = 0

    var config: ix? = null
    var resultRef: Ref.FloatRef? = null
    var progress = 0.0f

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = Int.MIN_VALUE or this.label
        return t2e.a(
            null, 0.0f, null, null, null, this
        )
    }
}
