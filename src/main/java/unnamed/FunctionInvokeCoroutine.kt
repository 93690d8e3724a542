/*
 * invoke runs the stored suspend function with the stored continuation as its receiver and returns
 * the result.
 */
package unnamed

class FunctionInvokeCoroutine(
    val receiver: kotlin.coroutines.Continuation<Any?>,
    val function: suspend kotlin.coroutines.Continuation<Any?>.() -> Any?
) {
    suspend operator fun invoke(): Any? {
        return function(receiver)
    }
}
