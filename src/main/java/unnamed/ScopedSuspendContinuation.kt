/*
 * Holds the suspended state of DataLoader.load. Its fields keep values across suspension, and each
 * resume re-enters load with this continuation.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ScopedSuspendContinuation(
    val loader: DataLoader,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var spilledLoader: DataLoader? = null
    var receiver: LoadSession? = null
    var pendingValue: Any? = null
    var pendingState: Any? = null
    var modifier: Ref.ObjectRef<*>? = null
    var style: Ref.ObjectRef<*>? = null
    var textColor: Ref.ObjectRef<*>? = null
    var textStyle: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit on top of the current label, e.g. label 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        return DataLoader.load(loader, null, null, null, null, this)
    }
}
