/*
 * Subscriptions body in which action and result are separate nullable objects, so either can be
 * missing on its own.
 */
package com.ralromex.inappbilling.data

import com.google.gson.annotations.SerializedName as Aliases

data class PurchaseSubscriptionsResponseBody(
    @Aliases("action")
    val action: PurchaseSubscriptionsResponseAction?,
    @Aliases("result")
    val result: PurchaseSubscriptionsResponseResult?
)
