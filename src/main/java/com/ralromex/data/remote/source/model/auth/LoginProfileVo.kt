/*
 * Gson model of a profile record; every property is nullable, so JSON that omits a key yields null
 * there.
 */
package com.ralromex.data.remote.source.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginProfileVo(
    @SerializedName("adultCertifyDate")
    var adultCertifyDate: String?,
    @SerializedName("custNo")
    var custNo: Int?,
    @SerializedName("deleteYn")
    var deleteYn: String?,
    @SerializedName("profileImagePath")
    var profileImagePath: String?,
    @SerializedName("profileName")
    var profileName: String?,
    @SerializedName("profileNo")
    var profileNo: Int?,
    @SerializedName("profilePwdYn")
    var profilePwdYn: String?,
    @SerializedName("profileToken")
    var profileToken: String?,
    @SerializedName("profileType")
    var profileType: String?
)
