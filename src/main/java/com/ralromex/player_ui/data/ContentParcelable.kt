/*
 * Carries the eleven nullable fields of an EventContent in a Parcelable form so they can travel in
 * a Bundle or Intent. fromEventContent copies each field in by name and toEventContent copies them
 * back out the same way. The properties are private, so toEventContent is the only way to read
 * them. A round trip keeps every null as null.
 */
package com.ralromex.player_ui.data

import android.os.Parcelable
import unnamed.EventContent
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel read and write code from the primary constructor, private properties
 * included, so a field added there is parcelled without further code.
 */
@Parcelize
data class ContentParcelable(
    private val mediaType: String?,
    private val channelCode: String?,
    private val channelName: String?,
    private val programCode: String?,
    private val programName: String?,
    private val mediaCode: String?,
    private val categoryCode: String?,
    private val categoryName: String?,
    private val contentType: String?,
    private val mediaClipType: String?,
    private val relatedMediaCode: String?,
) : Parcelable {

    /**
     * Builds a new EventContent from the stored values with named arguments; any EventContent
     * parameter not passed here takes its own default.
     */
    fun toEventContent() = EventContent(
        mediaType = mediaType,
        channelCode = channelCode,
        channelName = channelName,
        programCode = programCode,
        programName = programName,
        mediaCode = mediaCode,
        categoryCode = categoryCode,
        categoryName = categoryName,
        contentType = contentType,
        mediaClipType = mediaClipType,
        relatedMediaCode = relatedMediaCode
    )

    companion object {
        // Copies the same eleven fields that toEventContent writes back, so a value converted in
        // and out keeps those fields unchanged.
        fun fromEventContent(eventContent: EventContent) = ContentParcelable(
            mediaType = eventContent.mediaType,
            channelCode = eventContent.channelCode,
            channelName = eventContent.channelName,
            programCode = eventContent.programCode,
            programName = eventContent.programName,
            mediaCode = eventContent.mediaCode,
            categoryCode = eventContent.categoryCode,
            categoryName = eventContent.categoryName,
            contentType = eventContent.contentType,
            mediaClipType = eventContent.mediaClipType,
            relatedMediaCode = eventContent.relatedMediaCode
        )
    }
}
