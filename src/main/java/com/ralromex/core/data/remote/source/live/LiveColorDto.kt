/*
 * Gson model for a JSON colour object carrying one nullable background string.
 */
package com.ralromex.core.data.remote.source.live

import com.google.gson.annotations.SerializedName

data class LiveColorDto(
    @SerializedName("background") val background: String?,
)
