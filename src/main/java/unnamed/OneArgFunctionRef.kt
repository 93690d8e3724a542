package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/** A bound reference to a one-argument method of its receiver; kind 16 is WebViewModel.updateScrollPosition. */
class OneArgFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        (receiver as WebViewModel).updateScrollPosition(arg as Boolean)
        return Unit
    }
}
