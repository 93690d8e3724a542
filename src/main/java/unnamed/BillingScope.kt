package unnamed

import android.webkit.WebView
import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.webkit.js.model.InAppPurchaseResultInfo
import com.ralromex.core.webkit.js.onRequestInAppPurchase
import com.ralromex.inappbilling.GoogleInAppViewModel
import com.ralromex.inappbilling.interfaces.ConsumeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Where a point charge runs: the purchase's coroutine scope, with the repository that charges. */
class BillingScope(@JvmField val scope: CoroutineScope, @JvmField val repository: ChargePointRepository) :
    CoroutineScope by scope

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
