/*
 * Holds a nullable type and code pair that Gson reads from JSON.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName

data class MoreInfo(
    @SerializedName("type")
    val type: String?,
    @SerializedName("code")
    val code: String?
)
