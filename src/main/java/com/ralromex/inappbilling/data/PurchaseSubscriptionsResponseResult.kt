/*
 * Subscriptions result read from upper-case JSON keys, holding subscription info along with a
 * result code and an error message, both kept as strings.
 */
package com.ralromex.inappbilling.data

import com.google.gson.annotations.SerializedName as Aliases

data class PurchaseSubscriptionsResponseResult(
    @Aliases("SUBSCRIBEINFO")
    val subscribeInfo: PurchaseSubscriptionsResponseSubscribeInfo,
    @Aliases("RESULT_CODE")
    val resultCode: String,
    @Aliases("ERR_MSG")
    val errMsg: String
)
