package com.ralromex.core.data.remote.source.model.auth

import com.google.gson.annotations.SerializedName as xwg

/**
 * Data class to handle the response from "get access token" request.
 * @property accessToken String? Access token.
 */
data class AccessTokenResponse(
    @xwg("accessToken") var accessToken: String?,
)
