// The web bridge's billing pieces that WebActionHandler hands to InAppBilling: the billing
// dependencies it reads, the API calls behind a purchase and a restore, and the handlers of the
// purchase jobs.
package unnamed

import com.ralromex.inappbilling.InAppBilling
import kotlinx.coroutines.cancel

/** The web bridge's billing dependencies: the in-app billing client and the preferences that hold the master token. */
internal class BillingModule(@JvmField val inAppBilling: InAppBilling, @JvmField val preferences: PreferenceStore)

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

/** A job's completion handler that cancels the scope it ran in (kind 1: the web purchase's own main scope). */
class ScopeCancelHandler(private val scope: kotlinx.coroutines.CoroutineScope, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        scope.cancel()
    }
}

/** The point purchase job's completion handler: however the job ends, the web view model's purchase state goes back to IDLE. */
class PurchaseStateResetHandler(private val viewModel: WebViewModel2, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.purchaseState.value = PointPurchaseState.IDLE
    }
}
