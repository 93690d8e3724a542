/*
 * Top-level subscriptions reply, pairing a nullable body with the same header type the restore
 * reply uses.
 */
package com.ralromex.inappbilling.data

import com.google.gson.annotations.SerializedName as Aliases

data class PurchaseSubscriptionsResponse(
    @Aliases("body")
    val body: PurchaseSubscriptionsResponseBody? = null,
    @Aliases("header")
    val header: PurchaseResponseHeader? = null
)
