/*
 * Outcome of one image share request, serialized through Gson with explicit JSON names; the
 * companion builds it from nullable inputs.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName as Aliases

data class ImageShareResult(
    @Aliases("requestId")
    val requestId: String,

    @Aliases("isSuccess")
    val isSuccess: Boolean,

    @Aliases("reason")
    val reason: String? = null,
) {
    companion object {
        /**
         * `requestId`가 null/blank면 null. `reason`이 null이면 성공으로 본다.
         */
        fun orNull(requestId: String?, reason: String?): ImageShareResult? {
            val id = requestId?.takeUnless { it.isBlank() } ?: return null
            // For example, orNull("r1", "cancelled") gives isSuccess false with that reason.
            return ImageShareResult(id, reason == null, reason)
        }
    }
}
