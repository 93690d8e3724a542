/*
 * Continuation that keeps a suspended computation's locals and result between resumptions and
 * re-enters lx3.g when resumed.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FetchContinuation3(completion: rk2<Any?>?) : sk2(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var callback: Function1<*, *>? = null

    @JvmField
    var firstValue: jme? = null

    @JvmField
    var source: j8a? = null

    @JvmField
    var lastValue: jme? = null

    @JvmField
    var longRef: Ref.LongRef? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets label's sign bit, the Kotlin coroutine marker that tells a resumed call from a
        // fresh one.
        label = label or Int.MIN_VALUE
        return lx3.g(null, 0L, null, this)
    }
}
