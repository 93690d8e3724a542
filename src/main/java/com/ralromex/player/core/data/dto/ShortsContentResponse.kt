/*
 * Describes one short-form content item as received from a data source. Each constructor property
 * carries an Aliases key on its backing field. The item bundles display text, images, links, a
 * playback stream and logging key-value pairs with nested button, filter, label, event, group and
 * like objects. Only code and result are non-null, so every other field may be absent and readers
 * must handle null.
 */
package com.ralromex.player.core.data.dto

import unnamed.Aliases
import unnamed.ResultInfo
import unnamed.ShortsButtonResponse
import unnamed.ShortsChainGroupResponse
import unnamed.ShortsContentFilterResponse
import unnamed.ShortsEventResponse
import unnamed.ShortsLabelResponse
import unnamed.ShortsLikeResponse

/**
 * Most alias keys equal the property name, but log, event and seekbar map to logInfo, events and
 * seekBarStatus, so the key and the Kotlin name differ for those three.
 */
internal data class ShortsContentResponse(
    @field:Aliases("code") val code: String,
    @field:Aliases("title") val title: String?,
    @field:Aliases("subTitle") val subTitle: String?,
    @field:Aliases("parentGenre") val parentGenre: String?,
    @field:Aliases("description") val description: String?,
    @field:Aliases("imageUrl") val imageUrl: String?,
    @field:Aliases("imageType") val imageType: String?,
    @field:Aliases("isFan") val isFan: Boolean?,
    @field:Aliases("button") val button: ShortsButtonResponse?,
    @field:Aliases("filter") val filter: ShortsContentFilterResponse?,
    @field:Aliases("shareLinkUrl") val shareLinkUrl: String?,
    @field:Aliases("contentLinkUrl") val contentLinkUrl: String?,
    @field:Aliases("result") val result: ResultInfo,
    @field:Aliases("stream") val stream: MediaInfoResponse.Stream?,
    @field:Aliases("log") val logInfo: Map<String, String>?,
    @field:Aliases("category") val category: String?,
    @field:Aliases("genre") val genre: String?,
    @field:Aliases("parentCodes") val parentCodes: List<String>?,
    @field:Aliases("duration") val duration: Long?,
    @field:Aliases("channelCode") val channelCode: String?,
    @field:Aliases("label") val label: ShortsLabelResponse?,
    @field:Aliases("event") val events: List<ShortsEventResponse>?,
    @field:Aliases("thumbnailImageUrl") val thumbnailImageUrl: String?,
    @field:Aliases("group") val group: ShortsChainGroupResponse?,
    @field:Aliases("uiType") val uiType: String?,
    @field:Aliases("like") val like: ShortsLikeResponse?,
    @field:Aliases("seekbar") val seekBarStatus: String?,
)
