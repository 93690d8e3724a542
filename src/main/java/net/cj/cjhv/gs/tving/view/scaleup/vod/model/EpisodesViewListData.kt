package net.cj.cjhv.gs.tving.view.scaleup.vod.model

import androidx.annotation.Keep
import download.DownloadState
import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonChannel
import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonEpisode
import net.cj.cjhv.gs.tving.data.source.model.main.common.CommonProgram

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
