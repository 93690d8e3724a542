/*
 * Subscriptions action that holds only a code, typed as a String here, unlike the Int code of the
 * restore action.
 */
package com.ralromex.inappbilling.data

import com.google.gson.annotations.SerializedName as Aliases

data class PurchaseSubscriptionsResponseAction(
    @Aliases("code")
    val code: String
)
