/*
 * Turns a filled builder into Billing ProductDetailsParams. productDetails must be set first,
 * while the offer token is optional.
 */
package unnamed

import com.android.billingclient.api.BillingFlowParams

class ProductDetailsParam(builder: ProductDetailsParamsBuilder) {
    val params: BillingFlowParams.ProductDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
        .setProductDetails(builder.productDetails!!)
        .apply { builder.offerToken?.let { setOfferToken(it) } }
        .build()
}
