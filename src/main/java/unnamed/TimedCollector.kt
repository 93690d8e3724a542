/*
 * Resumes moduleFlow after a suspension: invokeSuspend stores the resumed result, flags label and
 * calls moduleFlow again, passing this object as its continuation.
 */
package unnamed

import kotlin.jvm.internal.Ref

class TimedCollector(completion: Continuation1?) : ContinuationImpl(completion) {
    // Locals of moduleFlow kept across its suspension points.
    var block: Function2<*, *, *>? = null
    var scope: PlaybackScope? = null
    var elapsed: Ref.LongRef? = null
    var buffer: SampleBuffer? = null
    var sample: PointerSample? = null
    var value = 0f
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps the low bits, so the re-entered moduleFlow can find
        // its saved step.
        label = label or Int.MIN_VALUE
        return moduleFlow(null, 0L, 0, null, this)
    }
}
