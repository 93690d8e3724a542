package com.ralromex.inappbilling.data

import unnamed.Aliases

/**
 * All three fields are nullable, and the code here is an Int.
 */
data class PurchaseRestoreResponseAction(
    @Aliases("result")
    val result: String?,
    @Aliases("message")
    val message: String?,
    @Aliases("code")
    val code: Int?
)
