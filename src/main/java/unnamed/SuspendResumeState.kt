/*
 * Holds the values a suspending DataUpdater.updateData call keeps across suspension, and on
 * resumption stores the result and re-enters updateData with this object as its continuation.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SuspendResumeState(
    @JvmField val owner: DataUpdater,
    completion: Continuation3
) : Continuation3(completion) {

    @JvmField var firstValue: Any? = null
    @JvmField var result: Any? = null
    @JvmField var secondValue: Any? = null
    @JvmField var thirdValue: Any? = null
    @JvmField var sessionHolder: ContinuationRunner2? = null
    @JvmField var resultRef: Ref.ObjectRef<Any?>? = null
    @JvmField var stateLabel: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Only the sign bit is set and the lower bits are kept, e.g. label 2 becomes Int.MIN_VALUE
        // or 2.
        stateLabel = stateLabel or Int.MIN_VALUE
        return owner.updateData(null, this)
    }
}
