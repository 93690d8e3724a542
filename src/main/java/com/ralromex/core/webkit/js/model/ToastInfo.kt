/*
 * Gson-read wrapper carrying the text of a single toast message.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName

data class ToastInfo(
    @SerializedName("message") val message: String
)
