package unnamed

import android.content.Context
import com.ralromex.core.bill.data.remote.service.BillV3ApiService
import com.ralromex.inappbilling.GoogleInAppViewModel
import com.ralromex.inappbilling.interfaces.ConsumeListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Restores the user's unconsumed one-time purchases (the main activity's purchaseRestoreManager,
 * CoreComponent.inAppPurchaseHelperProvider): each purchase is charged to the account through the
 * billing API (Google point charge), and only a purchase the server answered for is consumed in the
 * billing client.
 */
class PurchaseRestoreHelper(
    private val context: Context,
    private val billService: BillV3ApiService,
    private val apiCallRunner: ApiCallRunner,
) : InAppPurchaseHelper {
    override val restoreStarted = AtomicBoolean(false)

    /** The server's answer to the charge of [token] (order [orderId] of [productId], bought in the app [orderBase]); null when it answered no data or failed. */
    override suspend fun fetchResponse(token: String, orderId: String, orderBase: String, productId: String): Any? {
        val call: suspend () -> TvingResponse<ChargePointGoogleResponse> = {
            billService.chargePointByGoogle(ChargePointGoogleRequest(orderBase, productId, token, orderId))
        }
        return apiCallRunner.executeForResult<TvingResponse<ChargePointGoogleResponse>>(call).getOrNull()?.result
    }

    /** Consumes [token] in the billing client and waits for its answer. */
    override suspend fun consumePurchase(model: GoogleInAppViewModel, token: String) {
        suspendCancellableCoroutine { continuation ->
            model.consumeOneTimePurchase(token, object : ConsumeListener {
                override fun onConsumed(resultCode: Int, responseCode: Int, purchaseToken: String?) {
                    if (continuation.isActive) continuation.resume(Unit)
                }
            })
        }
    }
}
