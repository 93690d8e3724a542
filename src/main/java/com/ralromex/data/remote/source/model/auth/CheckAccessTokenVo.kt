/*
 * Maps four nullable JSON fields, two Int numbers and two token strings, each key matching its
 * property name.
 */
package com.ralromex.data.remote.source.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class CheckAccessTokenVo (
    @c_2("custNo")
    var custNo: Int?,
    @c_2("profileNo")
    var profileNo: Int?,
    @c_2("refreshToken")
    var refreshToken: String?,
    @c_2("accessToken")
    var accessToken: String?
)
