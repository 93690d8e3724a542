/*
 * Restore body that carries only an optional action object.
 */
package com.ralromex.inappbilling.data

import com.google.gson.annotations.SerializedName as Aliases

data class PurchaseRestoreResponseBody(
    @Aliases("action")
    val action: PurchaseRestoreResponseAction?,
)
