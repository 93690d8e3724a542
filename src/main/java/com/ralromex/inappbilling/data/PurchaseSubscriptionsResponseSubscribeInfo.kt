/*
 * Holds one subscription entry that Gson reads from upper-case JSON keys such as PRICE and PRODID.
 */
package com.ralromex.inappbilling.data

import com.google.gson.annotations.SerializedName as Aliases

data class PurchaseSubscriptionsResponseSubscribeInfo(
    @Aliases("PRICE") val price: String,
    @Aliases("NYMD") val nymd: String,
    @Aliases("SYMD") val symd: String,
    @Aliases("EYMD") val eymd: String,
    @Aliases("PRODNAME") val prodName: String,
    @Aliases("PRODID") val prodId: String
)
