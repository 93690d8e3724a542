// Stand-in for the purchase verification behind the web page's in-app purchases (billing is not
// rebuilt): it verifies no receipt, so every subscription check and every restore answers unpaid.
package unnamed

import com.ralromex.inappbilling.data.PurchaseRestoreResponse
import com.ralromex.inappbilling.data.PurchaseSubscriptionsResponse

class PurchaseRepository {
    /** The subscription check of [queries] (the page's query string): no subscription is found. */
    suspend fun getSubscriptions(queries: String): Result<PurchaseSubscriptionsResponse> =
        Result.success(PurchaseSubscriptionsResponse())

    /** The restore of [queries]: nothing is restored. */
    suspend fun restore(queries: String): Result<PurchaseRestoreResponse> =
        Result.success(PurchaseRestoreResponse())
}
