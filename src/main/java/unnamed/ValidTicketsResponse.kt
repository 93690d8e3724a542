/*
 * Gson response models for a ticket and plan lookup: the top-level class nests a plan list, pass
 * group, banner, slot and plus object. Each field reads an upper-case JSON key, and most also
 * accept a camelCase alternate, so either naming in a payload fills the same property.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, since Gson leaves absent keys null, and the Yn-suffixed fields stay raw
 * strings whose values callers must interpret. Serialization writes only the primary upper-case
 * names.
 */
data class ValidTicketsResponse(
    @SerializedName("VALIDTICKETLIST", alternate = ["plans"]) val plans: List<MyPaidPlanDto>?,
    @SerializedName("PASSGROUPINFO") val passGroupInfo: PassGroupInfoDto?,
    @SerializedName("BANNER", alternate = ["banner"]) val banner: MyPaidPlanBannerDto?,
    @SerializedName("ISFREEYN", alternate = ["isFreeYn"]) val isFreeYn: String?,
    @SerializedName("RESERVE_STATUS", alternate = ["reserveStatus"]) val reserveStatus: String?,
    @SerializedName("SLOT", alternate = ["slot"]) val slot: MyAccountSlotDto?,
    @SerializedName("PLUS") val plus: PlusResponse?,
) {
    /**
     * One entry of plans. streamAuthType, isUpgradeDispYN and emblemImageList have no alternate,
     * so only their upper-case keys fill them. prodId is a Long here but a String in the banner,
     * so the same key is expected with different JSON types in the two objects.
     */
    data class MyPaidPlanDto(
        @SerializedName("PACKAGEID", alternate = ["packageId"]) val packageId: Long?,
        @SerializedName("STREAMAUTHTYPE") val streamAuthType: String?,
        @SerializedName("DISPPRODNAME", alternate = ["plan"]) val plan: String?,
        @SerializedName("ROWNUM", alternate = ["rowNum"]) val rowNum: Int?,
        @SerializedName("CONSUMEDATE", alternate = ["consumeDate"]) val consumeDate: String?,
        @SerializedName("ISNAVERYN", alternate = ["isNaverYn"]) val isNaverYn: String?,
        @SerializedName("DURATIONUNIT", alternate = ["durationUnit"]) val durationUnit: String?,
        @SerializedName("CHARGENO", alternate = ["chargeNo"]) val chargeNo: Long?,
        @SerializedName("ISIOSYN", alternate = ["isIosYn"]) val isIosYn: String?,
        @SerializedName("PRODNAME", alternate = ["prodName"]) val prodName: String?,
        @SerializedName("ISUPGRADEDISPYN") val isUpgradeDispYN: String?,
        @SerializedName("PACKAGEATTR", alternate = ["packageAttr"]) val packageAttr: Long?,
        @SerializedName("ISAOSYN", alternate = ["isAosYn"]) val isAosYn: String?,
        @SerializedName("EXPDATE", alternate = ["expDate"]) val expDate: String?,
        @SerializedName("PURCHASECODE", alternate = ["purchaseCode"]) val purchaseCode: String?,
        @SerializedName("DISPEXPDATE", alternate = ["disExpDate"]) val disExpDate: String?,
        @SerializedName("CHARGEFLAG", alternate = ["chargeFlag"]) val chargeFlag: Int?,
        @SerializedName("EMBLEMIMAGELIST") val emblemImageList: List<String?>?,
        @SerializedName("ISSPEED", alternate = ["isSpeed"]) val isSpeed: Int?,
        @SerializedName("DURATIONTYPE", alternate = ["durationType"]) val durationType: Int?,
        @SerializedName("DURATION", alternate = ["duration"]) val duration: Long?,
        @SerializedName("PRODID", alternate = ["prodId"]) val prodId: Long?,
    )

    /**
     * Only webViewTitle lacks a camelCase alternate here.
     */
    data class MyPaidPlanBannerDto(
        @SerializedName("MOBILEURL", alternate = ["mobileUrl"]) val mobileUrl: String?,
        @SerializedName("TEXT", alternate = ["text"]) val text: String?,
        @SerializedName("PCURL", alternate = ["pcUrl"]) val pcUrl: String?,
        @SerializedName("TYPE", alternate = ["type"]) val type: String?,
        @SerializedName("URL", alternate = ["url"]) val url: String?,
        @SerializedName("PRODID", alternate = ["prodId"]) val prodId: String?,
        @SerializedName("LINKNAME", alternate = ["linkName"]) val linkName: String?,
        @SerializedName("WEBVIEWTITLE") val webViewTitle: String?
    )

    /**
     * No field here has an alternate name, so payloads using other keys leave these fields null.
     */
    data class PassGroupInfoDto(
        @SerializedName("TIMESHIFTYN") val timeShiftYN: String?,
        @SerializedName("PIPSERVYN") val pipServYN: String?,
        @SerializedName("PIPLIVESERVYN") val pipLiveServYN: String?,
        @SerializedName("STREAMINGRESOLUTION") val streamingResolution: Int?,
        @SerializedName("QUICKVODYN") val quickVodYN: String?,
        @SerializedName("CHROMECASTSERVYN") val chromeCastServYN: String?,
    )

    /**
     * Three integer counters, each filled from either the upper-case or the lower-case key.
     */
    data class MyAccountSlotDto(
        @SerializedName("MAX", alternate = ["max"]) val max: Int?,
        @SerializedName("MAPPING", alternate = ["mapping"]) val mapping: Int?,
        @SerializedName("REGIST", alternate = ["regist"]) val regist: Int?,
    )

    /**
     * Reads only the upper-case keys; the same PACKAGEID and PRODNAME keys also appear in plan
     * entries.
     */
    data class PlusResponse(
        @SerializedName("PACKAGEID") val packageId: Long?,
        @SerializedName("PRODNAME") val prodName: String?,
    )
}
