/*
 * Holds one shorts entry's code, title, image URL, fallback image URL and link URL, all required
 * and non-null.
 */
package com.ralromex.core.data.remote.source.model.vod

import androidx.annotation.Keep

@Keep
data class VodShortsItem(
    val code: String,
    val title: String,
    val imageUrl: String,
    val fallbackImageUrl: String,
    val linkUrl: String
)
