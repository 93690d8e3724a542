package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.Purchase
import com.ralromex.inappbilling.GoogleInAppViewModel
import com.ralromex.inappbilling.interfaces.InitBillingClientCallBackListener
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The billing client's setup answer for a point purchase: a purchase of the product still owned
 * (paid but never charged) is charged first; otherwise the store's purchase screen opens with the
 * account token. A failed setup shows the billing error and ends the flow.
 */
class PurchasePointReadyCallback(
    private val scope: CoroutineScope,
    private val paymentModule: PaymentModule,
    private val activity: FragmentActivity,
    private val viewModel: ProfileUpdater,
    private val model: GoogleInAppViewModel,
    private val job: Job,
    private val message: PurchasePoint,
) : InitBillingClientCallBackListener {
    override fun onConnection(resultCode: Int, responseCode: Int, purchaseList: List<Purchase>?) {
        val host = activity as AppCompatActivity
        if (responseCode != 0) {
            BillingWebBridge.showBillingError(paymentModule.bridge, host, viewModel, model, job, responseCode)
            return
        }
        val owned = BillingWebBridge.findPurchased(message, purchaseList)
        if (owned != null) {
            BillingWebBridge.launchPurchase(job, viewModel, model, BillingScope(scope, paymentModule.repository), message, host, owned)
            return
        }
        scope.launch {
            val token = paymentModule.repository.fetchAccountToken()
            val error = token.exceptionOrNull()
            if (error != null) {
                TvingLog.e(error)
                BillingWebBridge.showBillingError(paymentModule.bridge, host, viewModel, model, job, BillingErrors.ERROR.code)
            } else {
                model.launchOneTimeBillingFlow(host, token.getOrThrow(), message.productId)
            }
        }
    }
}
