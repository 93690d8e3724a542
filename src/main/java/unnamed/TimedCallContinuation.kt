/*
 * Holds the state of a suspended TimedCallRunner.run call between resumptions. The fields keep its
 * locals, and invokeSuspend stores the resumed value and re-enters run.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class TimedCallContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var source: ComposeScopeMarker? = null

    var resultRef: Ref.ObjectRef<Any?>? = null

    var flagRef: Ref.BooleanRef? = null
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(obj: Any?): Any? {
        this.result = obj
        // The sign bit marks a resumed call for the runner
        this.label = this.label or Integer.MIN_VALUE
        // The null source and 0 are placeholders, since run reads its real state from this
        // continuation.
        return TimedCallRunner.run(null as ComposeScopeMarker?, 0, this)
    }
}
