/*
 * Share payload whose url and title map to same-named JSON keys through Gson.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName

data class WebShareInfo(
    @SerializedName("url")
    val url: String,
    @SerializedName("title")
    val title: String,
)
