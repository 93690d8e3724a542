/*
 * Carries a customer number, profile number, refresh token and access token, each nullable and
 * mutable, mapped by Gson to same-named JSON keys.
 */
package com.ralromex.core.data.remote.source.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as SerializedName

@Keep
data class CheckAccessTokenVo(
    @SerializedName("custNo")
    var custNo: Long?,
    @SerializedName("profileNo")
    var profileNo: Long?,
    @SerializedName("refreshToken")
    var refreshToken: String?,
    @SerializedName("accessToken")
    var accessToken: String?,
)
