/*
 * Bridges a billing product-details callback into a coroutine by completing a deferred result.
 */
package unnamed

import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import kotlinx.coroutines.CompletableDeferred

class DeferredListener(val kind: Int) : ProductDetailsResponseListener {
    var deferred: CompletableDeferred<ProductDetailsResult>? = null

    override fun onProductDetailsResponse(result: com.android.billingclient.api.BillingResult, details: QueryProductDetailsResult) {
        // Nothing is delivered if no deferred is set when the response arrives; a second response
        // leaves the first result in place.
        deferred?.complete(ProductDetailsResult(result, details.productDetailsList))
    }
}
