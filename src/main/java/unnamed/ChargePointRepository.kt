package unnamed

import com.ralromex.core.bill.data.remote.service.BillV3ApiService
import java.util.concurrent.CancellationException

// The web page's point purchase (PaymentBridge.requestInAppPurchase, WebActionHandler's
// PurchasePointCommand): the billing client's setup and purchase listeners, the scope the charge
// runs in, and the charge itself through the bill API (BillV3ApiService).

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
