/*
 * Gson-mapped response describing a popup (type, stop message) and the agreement behind it:
 * product id and name, duration type, current promotion and price, and next price, pay date and
 * method. Every field is nullable with a null default, so a JSON key that is absent stays null.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonField

data class DarkPatternInfoResponse(
    @field:JsonField("popupType") val popupType: String? = null,
    @field:JsonField("popupStopMessage") val popupStopMessage: String? = null,
    @field:JsonField("agreementInfo") val agreementInfo: DarkPatternAgreementInfoDto? = null,
) {
    data class DarkPatternAgreementInfoDto(
        @field:JsonField("productId") val productId: Long? = null,
        @field:JsonField("productName") val productName: String? = null,
        @field:JsonField("durationType") val durationType: String? = null,
        @field:JsonField("current") val current: DarkPatternCurrentDto? = null,
        @field:JsonField("next") val next: DarkPatternNextDto? = null,
    ) {
        data class DarkPatternCurrentDto(
            @field:JsonField("promotion") val promotion: String? = null,
            @field:JsonField("currentPrice") val currentPrice: Int? = null,
        )

        data class DarkPatternNextDto(
            @field:JsonField("nextPrice") val nextPrice: Int? = null,
            @field:JsonField("payDate") val payDate: String? = null,
            @field:JsonField("payMethod") val payMethod: String? = null,
        )
    }
}
