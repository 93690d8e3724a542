/*
 * Wraps Math.min(int, int) as one shared two-argument function object.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class IntMinFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<Any?, Any?, Any?> {
    /**
     * Both arguments must be Numbers, and each is truncated to Int, so min(3.9, 5) gives 3.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        minOf((p1 as Number).toInt(), (p2 as Number).toInt())

    companion object {
        @JvmField
        val MIN_FUNCTION: IntMinFunction =
            IntMinFunction(2, Math::class.java, "min", "min(II)I", 1)
    }
}
