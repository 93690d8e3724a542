/*
 * Wraps a list of VodShortsItem entries with a nextApiUrl string that may be null.
 */
package com.ralromex.core.data.remote.source.model.vod

import androidx.annotation.Keep

@Keep
data class VodShortsResponse(
    val items: List<VodShortsItem>,
    val nextApiUrl: String?
)
