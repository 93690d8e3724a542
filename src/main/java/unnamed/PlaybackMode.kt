package unnamed

import com.ralromex.player.core.data.player.TvingExoPlayer

/*
 * What StateMachineLambda2's kind 13 (checkAdsAndPrepareWithPreload) asks of the player: the ad check
 * before a media is prepared, the media item and side-loaded subtitles it is prepared with, and the
 * media preload cache (PreloadManager) whose preloaded source a new engine takes over.
 */

/** Where the media plays from: the network, or a download on the device. */
enum class PlaybackMode { STREAMING, OFFLINE }

/** A downloaded media (the download store has a source for its code) plays offline. */
val TvingExoPlayer.playbackMode: PlaybackMode
    get() = if (currentMediaInfo?.let { downloadManager.getContentSource(it.mediaCode) } != null) PlaybackMode.OFFLINE else PlaybackMode.STREAMING

/** The source kind a media item is built for: true for a local (downloaded) source. */
fun TvingExoPlayer.toSourceType(mode: PlaybackMode): Boolean = mode == PlaybackMode.OFFLINE
