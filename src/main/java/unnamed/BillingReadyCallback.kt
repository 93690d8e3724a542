package unnamed

import com.android.billingclient.api.Purchase
import com.ralromex.inappbilling.GoogleInAppViewModel
import com.ralromex.inappbilling.interfaces.InitBillingClientCallBackListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The main screen's one restore of a session (kind 10): once the one-time billing client is ready,
 * the purchases it found are checked with the server and consumed, then the connection is ended; with none, the connection is ended at once.
 */
class BillingReadyCallback(
    val kind: Int,
    val viewModel: GoogleInAppViewModel,
    val scope: CoroutineScope,
    val restoreManager: InAppPurchaseHelper,
    val packageName: String,
) : InitBillingClientCallBackListener {
    override fun onConnection(resultCode: Int, responseCode: Int, purchaseList: List<Purchase>?) {
        if (purchaseList.isNullOrEmpty()) {
            viewModel.endConnection()
            return
        }
        scope.launch {
            // As restorePurchases does: a purchase is consumed only once the server confirms it, and the
            // connection is ended even if a check or consume throws partway through the list.
            try {
                for (purchase in purchaseList) {
                    val token = purchase.purchaseToken
                    val response = restoreManager.fetchResponse(token, purchase.orderId.orEmpty(), packageName, purchase.products.firstOrNull().orEmpty())
                    if (response != null) {
                        restoreManager.consumePurchase(viewModel, token)
                    }
                }
            } finally {
                viewModel.endConnection()
            }
        }
    }
}
