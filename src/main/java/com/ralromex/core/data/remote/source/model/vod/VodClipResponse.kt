/*
 * Wraps a list of VodClipItem entries with a nextApiUrl string that may be null.
 */
package com.ralromex.core.data.remote.source.model.vod

import androidx.annotation.Keep

@Keep
data class VodClipResponse(
    val items: List<VodClipItem>,
    val nextApiUrl: String?
)
