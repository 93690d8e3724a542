/*
 * A two-argument suspend lambda that steps a FloatStepper by a fixed fraction and writes the value
 * into a shared float reference. invoke builds a fresh copy bound to its first argument as
 * receiver and then runs its body at once.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.internal.Ref

class FloatTransformLambda(
    val source: Ref.FloatRef,
    val fraction: Float,
    completion: Continuation2<Any?>?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    var receiver: Any? = null

    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> =
        FloatTransformLambda(source, fraction, completion).also { it.receiver = value }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p1 as FloatStepper, p2 as Continuation2<Any?>) as FloatTransformLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A failed result is rethrown here, before any step runs.
        MediaCache.throwOnFailure(result)
        source.element = (this.receiver as FloatStepper).step(fraction)
        return Unit
    }
}
