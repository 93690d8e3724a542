/*
 * Gson-decoded share request; every parameter has a default, so Kotlin emits a no-argument
 * constructor and absent keys stay null.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName

data class ShareSocialMediaInfo(
    @SerializedName("requestId") val requestId: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("data") val data: ShareSocialMediaData? = null
)
