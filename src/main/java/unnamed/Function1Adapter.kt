/*
 * Adapts a one-argument Kotlin function to ValueConsumer. Each accepted value is passed to that
 * function, which is also exposed as the delegate, so adapters built over the same function
 * compare equal.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class Function1Adapter(
        @JvmField
        val function: Function1<Any?, Unit>,
) : ValueConsumer, FunctionAdapter {
    override fun accept(value: Any?): Unit = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * The other object must implement both interfaces, and its delegate must equal this one's.
     */
    override fun equals(other: Any?): Boolean =
            other is ValueConsumer && other is FunctionAdapter &&
                    getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

    /**
     * Hashes the delegate, consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
