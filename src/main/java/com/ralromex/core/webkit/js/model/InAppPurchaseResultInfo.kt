/*
 * Result code and message, with optional point data, all defaulting null.
 */
package com.ralromex.core.webkit.js.model

internal data class InAppPurchaseResultInfo(
    val code: String? = null,
    val message: String? = null,
    val data: InAppPurchasePointData? = null
)
