// The web page's point purchase (PaymentBridge.requestInAppPurchase, WebActionHandler's
// PurchasePointCommand): the billing client's setup and purchase listeners, the scope the charge
// runs in, and the charge itself through the bill API (BillV3ApiService).
package unnamed

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.bill.data.remote.service.BillV3ApiService
import com.ralromex.core.webkit.js.model.InAppPurchasePointData
import com.ralromex.core.webkit.js.model.InAppPurchaseResultInfo
import com.ralromex.core.webkit.js.onRequestInAppPurchase
import com.ralromex.inappbilling.GoogleInAppViewModel
import com.ralromex.inappbilling.interfaces.ConsumeListener
import com.ralromex.inappbilling.interfaces.InitBillingClientCallBackListener
import com.ralromex.inappbilling.interfaces.OneTimePurchaseUpdateListener
import com.ralromex.logger.TvingLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The point charge calls of the bill API: the account token the store purchase carries, and the charge of a paid purchase. */
class ChargePointRepository(@JvmField val service: BillV3ApiService) {
    /** The account token (the purchase's obfuscated account id); a missing token is an empty string. */
    suspend fun fetchAccountToken(): Result<String> =
        try {
            Result.success(service.fetchAccountToken().result?.accessToken.orEmpty())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    /** Charges the points of a paid store purchase; the answer's code "0000" is success. */
    suspend fun chargePointByGoogle(request: ChargePointGoogleRequest): Result<ChargePointGoogleResult> =
        try {
            val response = service.chargePointByGoogle(request)
            Result.success(ChargePointGoogleResult(response.code, response.message, response.result))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}

/**
 * The web bridge's payment dependencies: [bridge] shows the billing errors (its target is the
 * screen's dialog presenter) and [repository] makes the charge.
 */
class PaymentModule(@JvmField val bridge: BillingWebBridge, @JvmField val repository: ChargePointRepository)

/** Where a point charge runs: the purchase's coroutine scope, with the repository that charges. */
class BillingScope(@JvmField val scope: CoroutineScope, @JvmField val repository: ChargePointRepository) :
    CoroutineScope by scope

/** The charge result as the page's onRequestInAppPurchase callback takes it. */
internal fun ChargePointGoogleResult.toResultInfo(): InAppPurchaseResultInfo =
    InAppPurchaseResultInfo(
        code,
        message,
        data?.let {
            InAppPurchasePointData(
                it.itemType, it.prodId, it.prodName, it.purchasePrice, it.purchaseType,
                it.paymentPoint, it.paymentNo, it.usablePoint, it.purchaseDate, it.expireYmd,
            )
        },
    )

/**
 * Charges [purchase] (a paid point product [productId]) in [scope] and reports the result to the
 * page on [webView]. Only a charged purchase is consumed; a failed or refused charge leaves it
 * owned, so the next purchase of the product charges it again. [onFinished] runs once in every case.
 */
fun PurchaseProcessor.process(
    scope: BillingScope,
    webView: WebView,
    profileUpdater: ProfileUpdater,
    model: GoogleInAppViewModel,
    packageName: String,
    purchase: Purchase,
    productId: String,
    onFinished: () -> Any?,
) {
    scope.launch {
        val request = ChargePointGoogleRequest(packageName, productId, purchase.purchaseToken, purchase.orderId.orEmpty())
        val result = scope.repository.chargePointByGoogle(request)
        val error = result.exceptionOrNull()
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(error)
            webView.onRequestInAppPurchase(InAppPurchaseResultInfo())
            onFinished.invoke()
            return@launch
        }
        val response = result.getOrThrow()
        if (response.code != "0000") {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("charge_point_failure_code", response.code)
            crashlytics.setCustomKey("charge_point_failure_product_id", productId)
            crashlytics.log("chargePointByGoogle business failure: code=${response.code}, message=${response.message}, productId=$productId")
            webView.onRequestInAppPurchase(response.toResultInfo())
            onFinished.invoke()
            return@launch
        }
        model.consumeOneTimePurchase(purchase.purchaseToken, object : ConsumeListener {
            override fun onConsumed(resultCode: Int, responseCode: Int, purchaseToken: String?) {
                // The points are charged either way; a failed consume is only logged.
                if (responseCode != 0) {
                    BillingErrors.log(FirebaseCrashlytics.getInstance(), "point billing consume failure", responseCode)
                }
                webView.onRequestInAppPurchase(response.toResultInfo())
                onFinished.invoke()
            }
        })
    }
}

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
