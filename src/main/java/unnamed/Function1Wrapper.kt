/*
 * Wraps a one-argument function so wrappers are equal and hash alike exactly when their delegates
 * do, and exposes that delegate through FunctionAdapter.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

class Function1Wrapper(
    val delegate: Function1<Any?, Unit>,
) : FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if (other is Function1Wrapper) return delegate == other.delegate
        return false
    }

    override fun getFunctionDelegate(): Function<*> = delegate

    override fun hashCode(): Int = delegate.hashCode()
}
