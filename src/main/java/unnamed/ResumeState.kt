package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Representation of suspension state for [TransactionRunner.runTransaction]. [label] field is used
 * to track the resume point and [result] field is used as a holder for the value or
 * exceptional result passed on resumption.
 */
class ResumeState(
    val db: TransactionRunner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var flag = false
    var value: Any? = null
    var first: Ref.ObjectRef<Any?>? = null
    var second: Ref.ObjectRef<Any?>? = null
    var callerContext: CoroutineContext? = null
    var key: Serializable? = null
    var source: TransactionSource? = null
    var label = 0

    /**
     * The resume result is stored, and the sign bit of label is set so the low bits still hold the
     * resume point.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Resumption calls runTransaction again with this state object as its continuation.
        return db.runTransaction(false, null, this)
    }
}
