/*
 * One-argument function object that ignores its argument and always returns null. INSTANCE is a
 * shared arity-1 instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class EmptyLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        const val DEFAULT_ARITY = 0

        @JvmField
        val INSTANCE = EmptyLambda(1)
    }
}
