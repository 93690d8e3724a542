/*
 * Single-field body that sends a refresh token, keyed "refreshToken" in JSON.
 */
package com.ralromex.data.remote.source.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogoutRequestBody(
    @SerializedName("refreshToken")
    var refreshToken: String?
)
