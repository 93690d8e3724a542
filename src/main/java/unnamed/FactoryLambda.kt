/*
 * Zero-argument lambda: type 0 wraps outerThis in a LazyCallable, and any other type returns
 * create(initialValue(), null, null).
 */
package unnamed

import kotlin.jvm.internal.Lambda

class FactoryLambda(
    private val outerThis: LazyPropertyReference,
    private val type: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        if (this.type != 0) return this.outerThis.create(this.outerThis.initialValue(), null, null)
        else return LazyCallable(this.outerThis)
    }
}
