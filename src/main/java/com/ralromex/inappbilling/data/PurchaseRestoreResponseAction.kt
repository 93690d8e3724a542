/*
 * Restore action outcome; every field is nullable, so a missing result, message or code parses to
 * null.
 */
package com.ralromex.inappbilling.data

import com.google.gson.annotations.SerializedName as Aliases

data class PurchaseRestoreResponseAction(
    @Aliases("result")
    val result: String?,
    @Aliases("message")
    val message: String?,
    @Aliases("code")
    val code: Int?
)
