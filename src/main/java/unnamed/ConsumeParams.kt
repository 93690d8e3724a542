/*
 * Adapts a mutable token holder to the billing library's consume call, building its params at call
 * time.
 */
package unnamed

import com.android.billingclient.api.ConsumeResponseListener

class ConsumeParams {
    var purchaseToken: String? = null
}

/**
 * A null purchaseToken throws NullPointerException before the request is built.
 */
fun BillingClient.consumeAsync(listener: ConsumeResponseListener, params: ConsumeParams) =
    consumeAsync(com.android.billingclient.api.ConsumeParams.newBuilder().setPurchaseToken(params.purchaseToken!!).build(), listener)
