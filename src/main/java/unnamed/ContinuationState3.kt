/*
 * Resume frame for the view model's isPlayableCheck: on resumption it stores the incoming result,
 * sets the label's sign bit and calls that check again with itself.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ContinuationState3(
    val outer: VodPlayerViewModel,
    completion: ContinuationImpl2?,
) : ContinuationImpl2(completion) {

    var result: Any? = null
    var label: Int = 0
    var booleanRef: Ref.BooleanRef? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return outer.isPlayableCheck(null, this)
    }
}
