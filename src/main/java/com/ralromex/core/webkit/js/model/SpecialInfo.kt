/*
 * Gson-read wrapper around a single nullable code string.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName

data class SpecialInfo(
    @SerializedName("code") val code: String?
)
