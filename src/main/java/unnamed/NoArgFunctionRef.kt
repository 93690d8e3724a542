package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/** A bound reference to a no-argument method of its receiver; kind 11 is WebViewModel.refresh. */
class NoArgFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        (receiver as WebViewModel).refresh()
        return Unit
    }
}
