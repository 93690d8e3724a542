/*
 * Holds one nullable access token mapped from the JSON "accessToken" field.
 */
package com.ralromex.data.remote.source.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class AccessTokenVo (
    @c_2("accessToken")
    var accessToken: String?
)
