/*
 * Gson maps these JSON keys onto player fields; only code is non-null in Kotlin, and the last two
 * default to null.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName

data class ShortsKboPlayer(
    @SerializedName("code") val code: String,
    @SerializedName("params") val params : String?,
    @SerializedName("screenName") val screenName : String?,
    @SerializedName("sourcePageType") val sourcePageType: String? = null,
    @SerializedName("serviceType") val serviceType: String? = null,
)
