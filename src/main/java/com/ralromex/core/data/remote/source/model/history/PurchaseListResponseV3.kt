/*
 * Gson model of a purchase history response: an items list, a nextApiUrl and band metadata. The
 * items field is read through PurchaseItemResponseV3ListAdapter, so invalid entries are dropped
 * instead of failing the page.
 */
package com.ralromex.core.data.remote.source.model.history

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key missing from the JSON simply leaves null.
 */
data class PurchaseListResponseV3(
    @field:SerializedName(
        "items",
    ) @JsonAdapter(PurchaseItemResponseV3ListAdapter::class) var items: List<PurchaseItemResponseV3>?,
    @field:SerializedName(
        "nextApiUrl",
    ) var nextApiUrl: String?,
    @SerializedName("bandCode") var bandCode: String?,
    @SerializedName("bandModel") var bandModel: String?,
    @SerializedName("abtestGroup") var abtestGroup: String?,
) {
    /**
     * Code and title are nullable here, but the list adapter discards any item where either is
     * null or blank. Items that reach callers therefore have both.
     */
    data class PurchaseItemResponseV3(
        @field:SerializedName(
            "code",
        ) var code: String?,
        @SerializedName("title") var title: String?,
        @SerializedName("imageUrl") var imageUrl: String?,
        @SerializedName("playTime") var playTime: Int?,
        @SerializedName("remainDay") var remainDay: Int?,
        @SerializedName("remainTime") var remainTime: Int?,
        @SerializedName("remainDate") var remainDate: String?,
        @SerializedName("purchaseType") var purchaseType: String?,
        @SerializedName("isSaleEnded") var isSaleEnded: Boolean?,
        @SerializedName("label") var label: PurchaseLabelV3?,
        @SerializedName("purchaseDate") var purchaseDate: String?,
        @SerializedName("isDrm") var isDrm: String?,
        @SerializedName("linkUrl") var linkUrl: String?,
    )

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor. Gson can use it,
     * and a flag that is missing from the JSON then stays false.
     */
    data class PurchaseLabelV3(
        @SerializedName("isOriginal") val isOriginal: Boolean = false,
        @SerializedName("isOnly") val isOnly: Boolean = false,
        @SerializedName("isQuickVod") val isQuickVod: Boolean = false,
        @SerializedName("isGrade18") val isGrade18: Boolean = false,
        @SerializedName("isGrade19") val isGrade19: Boolean = false,
    )
}
