package com.ralromex.core.data.remote.source.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as SerializedName

/** 사용자 마케팅 정보 응답 데이터 */
@Keep
data class UserMarketingInfoResponseDto(
    @SerializedName("custNo") val custNo: Long,
    @SerializedName("custId") val custId: String,
    @SerializedName("custType") val custType: String,
    @SerializedName("nameConfirmYn") val nameConfirmYn: Boolean,
    @SerializedName("pushAgreeYn") val pushAgreeYn: Boolean,
    @SerializedName("email") val email: String? = null,
    @SerializedName("mobileNo1") val mobileNo1: String? = null,
    @SerializedName("mobileNo2") val mobileNo2: String? = null,
    @SerializedName("mobileNo3") val mobileNo3: String? = null,
    @SerializedName("sns") val sns: Boolean,
    @SerializedName("activeProfile") val activeProfile: ActiveProfileDto? = null
)
