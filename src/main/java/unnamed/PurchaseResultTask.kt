package unnamed

/**
 * The server call behind a web purchase (kind 0: the subscription purchase, getSubscriptions)
 * or a restore (kind 1: restorePurchases), made through the web screen's view model with the
 * page's query string.
 */
@Suppress("UNCHECKED_CAST")
class PurchaseResultTask<R>(
    private val handler: WebBridgeHandler,
    private val completion: kotlin.coroutines.Continuation<Any?>?,
    private val kind: Int,
) : suspend (String) -> R {
    override suspend fun invoke(queries: String): R =
        when (kind) {
            0 -> handler.webViewModel.getSubscriptions(queries)
            else -> handler.webViewModel.restorePurchases(queries)
        } as R
}
