/*
 * Holds what one entry of an episode list needs: channel, episode and program models, plus
 * download, playback and expiry state.
 */
package com.ralromex.vod.model

import androidx.annotation.Keep
import unnamed.DownloadState
import com.ralromex.core.data.remote.source.model.main.common.CommonChannel
import com.ralromex.core.data.remote.source.model.main.common.CommonEpisode
import com.ralromex.core.data.remote.source.model.main.common.CommonProgram

@Keep
data class EpisodesViewListData(
    val id: String?,
    val grade_code: String?,
    val channel: CommonChannel?,
    val episode: CommonEpisode?,
    val program: CommonProgram?,
    val isDownloadable: Boolean,
    val downloadState: DownloadState,
    val isPlayable: Boolean,
    val isExpired: Boolean,
    val expiresOn: Long,
    val thumbnailUrl: String = ""
)
