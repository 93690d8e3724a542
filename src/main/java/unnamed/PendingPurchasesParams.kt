/*
 * Builds billing pending-purchase params with one-time products enabled.
 */
package unnamed

class PendingPurchasesParams {
    fun build(): com.android.billingclient.api.PendingPurchasesParams =
        com.android.billingclient.api.PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
}
