/*
 * Adapts a SwitchCallback to Consumer2 by passing each accepted value straight to it. Equality and
 * hashing use the wrapped function, so adapters around one callback compare equal.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

class CallbackAdapter(
    val callback: SwitchCallback
) : Consumer2<Any?>, FunctionAdapter {

    override fun accept(data: Any?) {
        callback.invoke(
            data
        )
    }

    override fun getFunctionDelegate(): Function<*> = callback

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any Consumer2 that is also a FunctionAdapter can match, not only this class.
        if (other is Consumer2<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
