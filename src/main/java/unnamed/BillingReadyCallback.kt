package unnamed

import com.android.billingclient.api.Purchase
import com.ralromex.inappbilling.GoogleInAppViewModel
import com.ralromex.inappbilling.interfaces.InitBillingClientCallBackListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The main screen's one restore of a session (kind 10): once the one-time billing client is ready,
 * the purchases it found are checked with the server and consumed (restorePurchases, which ends
 * the connection); with none, the connection is ended at once.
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
            restorePurchases(ArrayList(purchaseList), viewModel, restoreManager, packageName)
        }
    }
}
