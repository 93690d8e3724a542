package unnamed

class FunctionInvokeCoroutine(
    val receiver: rk2,
    val function: suspend rk2.() -> Any?
) {
    suspend operator fun invoke(): Any? {
        // Runs the suspend function with receiver as its receiver.
        return function(receiver)
    }
}
