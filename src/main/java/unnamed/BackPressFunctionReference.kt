package unnamed

import androidx.activity.OnBackPressedDispatcher
import kotlin.jvm.internal.FunctionReferenceImpl

/** A bound reference to [OnBackPressedDispatcher.onBackPressed] (kind 3), as a screen's back action. */
class BackPressFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        (receiver as OnBackPressedDispatcher).onBackPressed()
        return Unit
    }
}
