/*
 * Pairs a moderation action string with the Long message id read from the id key.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName

data class ModerateTvingtalkInfo(
    @SerializedName("action")
    val action: String,
    @SerializedName("id")
    val messageId: Long,
)
