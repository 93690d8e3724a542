/*
 * Collects optional settings for a Play BillingClient. Each build starts a fresh library builder
 * and passes on only the settings that are set, leaving null ones out.
 */
package unnamed

import android.content.Context

class BillingClientBuilder(private val context: Context) {
    var purchasesUpdatedListener: PurchasesUpdatedListener? = null
    var pendingPurchasesParams: PendingPurchasesParams? = null
    var autoServiceReconnection = false

    fun build(): BillingClient {
        val builder = BillingClient.newBuilder(context)
        purchasesUpdatedListener?.let { builder.setListener(it) }
        pendingPurchasesParams?.let { builder.enablePendingPurchases(it.build()) }
        if (autoServiceReconnection) builder.enableAutoServiceReconnection()
        return builder.build()
    }
}
