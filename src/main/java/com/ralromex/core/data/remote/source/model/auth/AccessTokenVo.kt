/*
 * Carries one nullable access token, mapped by Gson to the JSON key accessToken.
 */
package com.ralromex.core.data.remote.source.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as SerializedName

@Keep
data class AccessTokenVo(
    @SerializedName("accessToken")
    var accessToken: String?,
)
