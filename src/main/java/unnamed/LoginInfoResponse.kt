/*
 * Gson model of a login reply in which every field is nullable and defaults to null or an empty
 * list. toLoginInfo turns it into a User2 object. The conversion copies most fields under the same
 * names, maps each profile through toProfile, and flattens the nested share information into two
 * plain fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * As a data class, it gets equals, hashCode, toString and copy from all constructor properties.
 * The JSON key shareCust fills the property shareInfo. profiles defaults to an empty list, but its
 * type stays nullable, so toLoginInfo reaches it with a safe call.
 */
data class LoginInfoResponse(
    @SerializedName("birthday") val birthday: String?         = null,
    @SerializedName("cjOneMembershipYn") val cjOneMembershipYn: String?             = null,
    @SerializedName("cjOneUserNo") val cjOneUserNo: String?   = null,
    @SerializedName("custId") val custId: String?             = null,
    @SerializedName("custName") val custName: String?             = null,
    @SerializedName("custNo") val custNo: Long? = null,
    @SerializedName("custType") val custType: String?             = null,
    @SerializedName("deviceId") val deviceId: String?             = null,
    @SerializedName("deviceName") val deviceName: String?             = null,
    @SerializedName("email") val email: String?               = null,
    @SerializedName("lastPasswordUpdateDate") val lastPasswordUpdateDate: String?             = null,
    @SerializedName("profiles") val profiles: List<LoginProfileResponse?>? = arrayListOf(),
    @SerializedName("registerDate") val registerDate: String?             = null,
    @SerializedName("sex") val sex: String?                   = null,
    @SerializedName("authToken") val authToken: String?          = null,
    @SerializedName("tvingToken") val tvingToken: String?        = null,
    @SerializedName("packageYn") val packageYn: String?          = null,
    @SerializedName("realNameConfirmYn") val realNameConfirmYn: String?   = null,
    @SerializedName("profileTicketMaxCount") val profileTicketMaxCount: Int?  = null,
    @SerializedName("accessToken") val accessToken: String?      = null,
    @SerializedName("refreshToken") val refreshToken: String?    = null,
    @SerializedName("specialStatus") val specialStatus: String?   = null,
    @SerializedName("regionCode") val regionCode: String?          = null,
    @SerializedName("shareCust") val shareInfo: ShareInfoResponse? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String?      = null,
) {
    // A null profiles list stays null, and a null entry inside it stays a null entry in the same
    // position. isShareAccount falls back to false whenever shareInfo?.share yields null.
    // sharePath is null when shareInfo is absent. Example: a shareCust object with share true
    // gives isShareAccount true, and sharePath is taken from shareBlockUrlPath.
    fun toLoginInfo() = User2(
        birthday = birthday,
        cjOneMembershipYn = cjOneMembershipYn,
        cjOneUserNo = cjOneUserNo,
        custId = custId,
        custName = custName,
        custNo = custNo,
        custType = custType,
        deviceId = deviceId,
        deviceName = deviceName,
        email = email,
        lastPasswordUpdateDate = lastPasswordUpdateDate,
        profiles = profiles?.map { it?.toProfile() },
        registerDate = registerDate,
        sex = sex,
        authToken = authToken,
        tvingToken = tvingToken,
        packageYn = packageYn,
        realNameConfirmYn = realNameConfirmYn,
        profileTicketMaxCount = profileTicketMaxCount,
        accessToken = accessToken,
        refreshToken = refreshToken,
        specialStatus = specialStatus,
        regionCode = regionCode,
        isShareAccount = shareInfo?.share ?: false,
        sharePath = shareInfo?.shareBlockUrlPath,
        url = url,
        type = type,
        title = title,
    )

}
