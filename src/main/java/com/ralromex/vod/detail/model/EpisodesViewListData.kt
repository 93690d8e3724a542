/*
 * Immutable row data for an episode list in which every field is optional: fields default to null,
 * downloadable to false and the thumbnail URL to an empty string.
 */
package com.ralromex.vod.detail.model

import unnamed.Channel
import unnamed.Episode
import unnamed.Program2 as Program

data class EpisodesViewListData(
    val id: String? = null,
    val gradeCode: String? = null,
    val channel: Channel? = null,
    val episode: Episode? = null,
    val program: Program? = null,
    val isDownloadable: Boolean = false,
    val thumbnailUrl: String = ""
)
