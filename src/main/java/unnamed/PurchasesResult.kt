package unnamed

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A purchase query's billing result together with its purchases.
 */
data class PurchasesResult(val billingResult: BillingResult, val purchaseList: List<Purchase>)

/**
 * Suspends until queryPurchasesAsync calls back, then resumes with both values; params must not be
 * null.
 */
suspend fun BillingClient.runAsyncWithResult(params: QueryPurchasesParams?): PurchasesResult =
    suspendCancellableCoroutine { cont ->
        queryPurchasesAsync(params!!) { result, purchases -> cont.resume(PurchasesResult(result, purchases)) }
    }
