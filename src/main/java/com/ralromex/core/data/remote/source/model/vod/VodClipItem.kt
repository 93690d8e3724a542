/*
 * Describes one clip by its code, title, image URL, total play time, channel name, category name
 * and related media code, all required; the program and episode codes may be null.
 */
package com.ralromex.core.data.remote.source.model.vod

import androidx.annotation.Keep

@Keep
data class VodClipItem(
    val code: String,
    val title: String,
    val imageUrl: String,
    val totalPlayTime: Int,
    val channelName: String,
    val categoryName: String,
    val relatedMediaCode: String,
    val programCode: String?,
    val episodeCode: String?
)
