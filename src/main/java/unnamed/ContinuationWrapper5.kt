/*
 * Continuation that re-enters StateValue5.await: invokeSuspend stores the delivered result, sets
 * label's sign bit, then calls owner.await with itself, carrying savedState and flagRef between
 * suspensions.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ContinuationWrapper5(
    val owner: StateValue5,
    completion: sk2
) : sk2(completion) {

    var savedState: Any? = null
    var flagRef: Ref.BooleanRef? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE

        return owner.await(this)
    }
}
