/*
 * Keeps resume state for a suspend call into ContinuationRunner2. On resume it stores the result,
 * sets the sign bit of label and re-enters owner.run with itself as the continuation.
 */
package unnamed

import kotlin.jvm.internal.Ref

class OwnerContinuation(
    val owner: ContinuationRunner2,
    completion: Continuation3?
) : Continuation3(completion) {
    var offsetRef: Ref.IntRef? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.run(null, false, this)
    }
}
