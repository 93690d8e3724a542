/*
 * Builds BillingFlowParams from whichever of its parts are set.
 */
package unnamed

import com.android.billingclient.api.BillingFlowParams

class BillingFlowParamsBuilder {
    var subscriptionUpdateParams: SubscriptionUpdateParams? = null
    var obfuscatedAccountId: String? = null
    var productDetailsParamsList: ArrayList<ProductDetailsParam>? = null

    fun build(): BillingFlowParams {
        val builder = BillingFlowParams.newBuilder()
        // Each ProductDetailsParam wrapper contributes its params, in list order.
        productDetailsParamsList?.let { list -> builder.setProductDetailsParamsList(list.map { it.params }) }
        obfuscatedAccountId?.let { builder.setObfuscatedAccountId(it) }
        // Replacement params are sent only when useDefaults is false, and then oldPurchaseToken
        // must be set, since the !! throws NullPointerException on null.
        subscriptionUpdateParams?.takeUnless { it.useDefaults }?.let {
            builder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(it.oldPurchaseToken!!).setSubscriptionReplacementMode(it.replacementMode).build()
            )
        }
        return builder.build()
    }
}
