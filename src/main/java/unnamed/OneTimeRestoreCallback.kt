package unnamed

import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.bill.data.remote.service.BillV3ApiService
import com.ralromex.inappbilling.GoogleInAppViewModel
import com.ralromex.inappbilling.interfaces.ConsumeListener
import com.ralromex.inappbilling.interfaces.InitBillingClientCallBackListener
import com.ralromex.logger.TvingLog
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The billing client's setup answer for the page's one-time restore (WebActionHandler's
 * OneTimeRestoreCommand): each unconsumed one-time purchase is charged to the account through the
 * bill API (the point charge of the web point purchase), and only a purchase the server charged
 * (code "0000") is consumed; a failed or refused charge leaves it owned. The page is asked to
 * reload once the list is done, and the connection always ends.
 */
class OneTimeRestoreCallback(
    private val model: GoogleInAppViewModel,
    private val scope: CoroutineScope,
    private val message: OneTimeRestoreCommand,
    private val viewModel: ProfileUpdater,
    private val handler: WebBridgeHandler,
) : InitBillingClientCallBackListener {
    override fun onConnection(resultCode: Int, responseCode: Int, purchaseList: List<Purchase>?) {
        if (responseCode != 0 || purchaseList.isNullOrEmpty()) {
            model.endConnection()
            return
        }
        val activity = handler.activity
        val packageName = activity.packageName
        // The bill API service of the application component the web activity was injected from.
        val component = ((activity as GeneratedComponentManager<*>).generatedComponent() as ActivityComponentImpl).singletonComponent
        val repository = ChargePointRepository(component.providerX7.get() as BillV3ApiService)
        scope.launch {
            var charged = false
            try {
                for (purchase in purchaseList) {
                    val productId = purchase.products.firstOrNull() ?: continue
                    val request = ChargePointGoogleRequest(packageName, productId, purchase.purchaseToken, purchase.orderId.orEmpty())
                    val result = repository.chargePointByGoogle(request)
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        FirebaseCrashlytics.getInstance().recordException(error)
                        continue
                    }
                    val response = result.getOrThrow()
                    if (response.code != "0000") {
                        TvingLog.i("oneTimeRestore: charge refused code=${response.code}, productId=$productId")
                        continue
                    }
                    consume(purchase.purchaseToken)
                    charged = true
                }
            } finally {
                model.endConnection()
            }
            if (charged) {
                viewModel.reloadEvent.tryEmit(Unit)
            }
        }
    }

    /** Consumes [token] in the billing client and waits for its answer; a failed consume is only logged. */
    private suspend fun consume(token: String) {
        suspendCancellableCoroutine { continuation ->
            model.consumeOneTimePurchase(token, object : ConsumeListener {
                override fun onConsumed(resultCode: Int, responseCode: Int, purchaseToken: String?) {
                    if (responseCode != 0) {
                        BillingErrors.log(FirebaseCrashlytics.getInstance(), "one-time restore consume failure", responseCode)
                    }
                    if (continuation.isActive) continuation.resume(Unit)
                }
            })
        }
    }
}
