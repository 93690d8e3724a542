/*
 * Top-level restore reply; both parts default to null, so callers must null-check the body and
 * header before use.
 */
package com.ralromex.inappbilling.data

import com.google.gson.annotations.SerializedName as Aliases

data class PurchaseRestoreResponse(
    @Aliases("body")
    val body: PurchaseRestoreResponseBody? = null,
    @Aliases("header")
    val header: PurchaseResponseHeader? = null
)
