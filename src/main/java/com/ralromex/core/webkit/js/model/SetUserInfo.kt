package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName as Aliases
import unnamed.User2

/**
 * User info passed in by the web page through the JS bridge.
 */
data class SetUserInfo(
    @Aliases("custNo") val custNo: Long,
    @Aliases("custId") val custId: String,
    @Aliases("custName") val custName: String? = null,
    @Aliases("custType") val custType: String,
    @Aliases("birthday") val birthday: String? = null,
    @Aliases("cjOneMembershipYn") val cjOneMembershipYn: String,
    @Aliases("cjOneUserNo") val cjOneUserNo: String? = null,
    @Aliases("email") val email: String? = null,
    @Aliases("registerDate") val registerDate: String? = null,
    @Aliases("sex") val sex: String? = null,
    @Aliases("lastPasswordUpdateDate") val lastPasswordUpdateDate: String? = null,
    @Aliases("tvingToken") val tvingToken: String,
    @Aliases("authToken") val authToken: String,
    @Aliases("realNameConfirmYn") val realNameConfirmYn: String,
    @Aliases("accessToken") val accessToken: String,
    @Aliases("refreshToken") val refreshToken: String,
    @Aliases("packageYn") val packageYn: String,
    @Aliases("regionCode") val regionCode: String? = null,
    @Aliases("specialStatus") val specialStatus: String,
    @Aliases("shareCust") val shareCust: ShareCust? = null,
    @Aliases("qrReqType") val qrReqType: String? = null,
    @Aliases("loginType") val loginType: String? = null,
) {
    data class ShareCust(
        @Aliases("message") val message: String? = null,
        @Aliases("block") val block: Boolean = false,
        @Aliases("share") val share: Boolean = false,
        @Aliases("shareBlockPageUrl") val shareBlockPageUrl: String? = null
    )

    /**
     * Arguments are matched to User2 by position, so any reorder here or in User2's constructor
     * silently shifts values between slots. When shareCust is absent, share becomes false and
     * shareBlockPageUrl becomes null.
     */
    fun toDomain() = User2(
        birthday,
        cjOneMembershipYn,
        cjOneUserNo,
        custId,
        custName,
        custNo,
        custType,
        null,
        null,
        email,
        lastPasswordUpdateDate,
        null,
        registerDate,
        sex,
        authToken,
        tvingToken,
        packageYn,
        realNameConfirmYn,
        null,
        accessToken,
        refreshToken,
        specialStatus,
        regionCode,
        shareCust?.share ?: false,
        shareCust?.shareBlockPageUrl,
        null,
        null,
        null
    )
}
