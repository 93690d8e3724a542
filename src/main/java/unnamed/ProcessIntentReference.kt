package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * LabelSyncViewModel.processIntent as the bound function reference the screen remembers (kinds 15 and
 * 16: the title bar's and the list's intents).
 */
class ProcessIntentReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (receiver as LabelSyncViewModel).processIntent(p1 as WatchHistoryAction)
        return Unit
    }
}
