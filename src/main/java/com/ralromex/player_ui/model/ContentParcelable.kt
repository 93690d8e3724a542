/*
 * A Parcelable copy of content identifiers, so they can be passed between components and later
 * turned into an EventContent.
 */
package com.ralromex.player_ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.EventContent

@Parcelize
internal data class ContentParcelable(
    val mediaType: String?,
    val channelCode: String?,
    val channelName: String?,
    val programCode: String?,
    val programName: String?,
    val mediaCode: String?,
    val categoryCode: String?,
    val categoryName: String?,
    val contentType: String?,
    val mediaClipType: String?,
    val relatedMediaCode: String?,
) : Parcelable {

    /**
     * Named arguments map all eleven fields one to one, even though the order differs. Null values
     * pass through unchanged.
     */
    fun toContentInfo() = EventContent(
        channelCode = channelCode,
        channelName = channelName,
        programCode = programCode,
        programName = programName,
        mediaCode = mediaCode,
        mediaType = mediaType,
        mediaClipType = mediaClipType,
        relatedMediaCode = relatedMediaCode,
        categoryCode = categoryCode,
        categoryName = categoryName,
        contentType = contentType,
    )
}
