package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound method reference, in Kotlin's FunctionReference shape: kinds 11 and 12 are
 * EventNavigator.popBackStack.
 */
class MethodReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (boundReceiver as EventNavigator).popBackStack()
}
