/*
 * Purchase and point details of an in-app purchase; every field is nullable and defaults to null,
 * so partial data still constructs.
 */
package com.ralromex.core.webkit.js.model

internal data class InAppPurchasePointData(
    val itemType: String? = null,
    val prodId: Int? = null,
    val prodName: String? = null,
    val purchasePrice: Int? = null,
    val purchaseType: String? = null,
    val paymentPoint: Int? = null,
    val paymentNo: Int? = null,
    val usablePoint: Int? = null,
    val purchaseDate: String? = null,
    val expireYmd: String? = null,
)
