package com.ralromex.inappbilling.data

import unnamed.Aliases

/**
 * The code here is a non-null String, unlike the restore action's Int code.
 */
data class PurchaseSubscriptionsResponseAction(
    @Aliases("code")
    val code: String
)
