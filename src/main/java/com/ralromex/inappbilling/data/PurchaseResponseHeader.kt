/*
 * Holds the header that both the restore and the subscription replies share: a message and a
 * status string.
 */
package com.ralromex.inappbilling.data

import com.google.gson.annotations.SerializedName as Aliases

data class PurchaseResponseHeader(
    @Aliases("message")
    val message: String,
    @Aliases("status")
    val status: String
)
