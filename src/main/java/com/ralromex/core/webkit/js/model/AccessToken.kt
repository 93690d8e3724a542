/*
 * Holds one access token string read from the JSON key accessToken; it may be null.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName as Aliases

data class AccessToken(
    @Aliases("accessToken")
    val accessToken: String?,
)
