/*
 * Carries the nullable url value that Gson reads from the url key.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName

data class LogOut(
    @SerializedName("url")
    val url: String?
)
