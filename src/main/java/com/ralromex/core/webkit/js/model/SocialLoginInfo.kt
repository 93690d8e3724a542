/*
 * Gson-read provider name and login URL, both non-null in Kotlin.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName

data class SocialLoginInfo(
    @SerializedName("provider") val provider: String,
    @SerializedName("url") val url: String
)
