/*
 * Mirrors one purchase record's JSON, reading each property from the key of the same name through
 * the SerializedName import alias.
 */
package com.ralromex.inappbilling.data

import com.google.gson.annotations.SerializedName as Aliases

/**
 * Gson fills these fields without running a Kotlin null check, so a key missing from the JSON can
 * leave a non-null String property holding null.
 */
data class GoogleInAppOriginalJsonInfo(
    @Aliases("orderId")
    val orderId: String,
    @Aliases("packageName")
    val packageName: String,
    @Aliases("productId")
    val productId: String,
    @Aliases("purchaseTime")
    val purchaseTime: Long,
    @Aliases("purchaseState")
    val purchaseState: Int,
    @Aliases("purchaseToken")
    val purchaseToken: String,
    @Aliases("quantity")
    val quantity: Int,
    @Aliases("autoRenewing")
    val autoRenewing: Boolean,
    @Aliases("acknowledged")
    val acknowledged: Boolean
)
