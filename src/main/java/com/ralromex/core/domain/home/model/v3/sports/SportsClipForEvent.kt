/*
 * Parcelable sports clip record of a title, a genre and nullable codes; every property is private,
 * so outside code cannot read them directly.
 */
package com.ralromex.core.domain.home.model.v3.sports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportsClipForEvent(
    private val title: String,
    private val channelCode: String?,
    private val channelName: String?,
    private val programCode: String?,
    private val contentCode: String?,
    private val episodeCode: String?,
    private val genreCode: String?,
    private val genre: String
) : Parcelable
