package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.Purchase
import com.ralromex.inappbilling.GoogleInAppViewModel
import com.ralromex.inappbilling.interfaces.OneTimePurchaseUpdateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The store's purchase answer for a point purchase: the paid purchase of the product is charged;
 * a cancel ends the flow quietly, any other failure shows the billing error.
 */
class PurchasePointErrorCallback(
    private val message: PurchasePoint,
    private val job: Job,
    private val viewModel: ProfileUpdater,
    private val model: GoogleInAppViewModel,
    private val scope: CoroutineScope,
    private val activity: FragmentActivity,
    private val paymentModule: PaymentModule,
) : OneTimePurchaseUpdateListener {
    override fun onPurchaseUpdated(resultCode: Int, responseCode: Int, purchases: List<Purchase>?) {
        val host = activity as AppCompatActivity
        val purchase = if (responseCode == 0) BillingWebBridge.findPurchased(message, purchases) else null
        if (purchase != null) {
            BillingWebBridge.launchPurchase(job, viewModel, model, BillingScope(scope, paymentModule.repository), message, host, purchase)
        } else {
            // A cancel has no message (BillingErrors.USER_CANCELED), so only the flow is reset.
            BillingWebBridge.showBillingError(paymentModule.bridge, host, viewModel, model, job, if (responseCode == 0) BillingErrors.ERROR.code else responseCode)
        }
    }
}
