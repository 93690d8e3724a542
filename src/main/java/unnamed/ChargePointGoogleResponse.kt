/*
 * Holds one record that Gson fills from JSON, with each property bound to the key in its
 * SerializedName annotation.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so callers must handle null for any key the JSON
 * leaves out.
 */
data class ChargePointGoogleResponse(
    @SerializedName("itemType")
    val itemType: String?,
    @SerializedName("prodId")
    val prodId: Int?,
    @SerializedName("prodName")
    val prodName: String?,
    @SerializedName("purchasePrice")
    val purchasePrice: Int?,
    @SerializedName("purchaseType")
    val purchaseType: String?,
    @SerializedName("paymentPoint")
    val paymentPoint: Int?,
    @SerializedName("paymentNo")
    val paymentNo: Int?,
    @SerializedName("usablePoint")
    val usablePoint: Int?,
    @SerializedName("purchaseDate")
    val purchaseDate: String?,
    @SerializedName("expireYmd")
    val expireYmd: String?
)
