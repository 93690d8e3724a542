package unnamed

import com.google.gson.annotations.SerializedName

/** The "bill" part of a content info answer: what the user paid for this content. */
data class BillDto(
    @SerializedName("paid") val paid: String? = null,
    @SerializedName("package_id") val packageId: String? = null,
    @SerializedName("prod_id") val prodId: String? = null,
    @SerializedName("product_type") val productType: String? = null,
    @SerializedName("exp_date") val expDate: String? = null,
    @SerializedName("remain_day") val remainDay: String? = null,
    @SerializedName("remain_time") val remainTime: String? = null,
    @SerializedName("provide_flag") val provideFlag: String? = null,
    @SerializedName("info") val info: Info? = null,
) {
    /** The bill's membership info: code "1" when the content is in the user's membership. */
    data class Info(@SerializedName("code") val code: String? = null)
}
