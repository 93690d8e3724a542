package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import android.net.Uri
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.data.player.TvingExoPlayer
import kotlin.coroutines.Continuation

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

/** The media item of [media]: a download's local source, or the media's own URL; [withInfo] tags it with the media info. */
fun TvingExoPlayer.buildMediaItem(local: Boolean, media: MediaInfo, withInfo: Boolean): MediaItem {
    val source = if (local) downloadManager.getContentSource(media.mediaCode)?.toString() else media.contentUrl
    val builder = MediaItem.Builder().setMediaId(media.mediaCode).setUri(source ?: "")
    if (withInfo) builder.setTag(media)
    return builder.build()
}

/** The selected subtitle track of the media (its place in [MediaInfo.subtitleInfo]); null when none is selected. */
val MediaInfo.subtitleIndex: Int?
    get() = subtitleInfo?.filterIsInstance<ShortDramaSubtitleTrack>()?.firstOrNull { it.isSelected }?.index

/** The media's subtitle tracks as side-loaded WebVTT subtitles; the one at [selectedIndex] is the default. */
fun TvingExoPlayer.createSubtitleConfig(selectedIndex: Int, subtitles: List<Any>): List<MediaItem.SubtitleConfiguration> =
    subtitles.filterIsInstance<ShortDramaSubtitleTrack>().filter { it.url.isNotEmpty() }.map { track ->
        MediaItem.SubtitleConfiguration.Builder(Uri.parse(track.url))
            .setMimeType(MimeTypes.TEXT_VTT)
            .setLanguage(track.lang.ifEmpty { track.code })
            .setLabel(track.name)
            .setId(track.code)
            .setSelectionFlags(if (track.index == selectedIndex) C.SELECTION_FLAG_DEFAULT else 0)
            .build()
    }

/** Turns the engine's text track to the default subtitle's language; with no subtitles it stays as it is. */
fun TvingExoPlayer.setupSubtitles(engine: ExoPlayer, subtitles: List<MediaItem.SubtitleConfiguration>?) {
    val default = subtitles?.firstOrNull { it.selectionFlags and C.SELECTION_FLAG_DEFAULT != 0 } ?: return
    engine.trackSelectionParameters = engine.trackSelectionParameters.buildUpon()
        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
        .setPreferredTextLanguage(default.language)
        .build()
}

/**
 * The ad check before the content is prepared: true when the content may be prepared now, false while
 * the client-side ad of the player's ad session plays first. It answers at once (never suspends).
 */
fun TvingExoPlayer.checkAds(mediaInfo: MediaInfo, continuation: Continuation<*>): Any? {
    TvingLog.d(logTag, "checkAds() called with: mediaInfo = ${mediaInfo.mediaCode}", 3)
    return !adManager.isAdActive()
}

/** The content now prepared: the engine's volume follows the mute state. */
fun TvingExoPlayer.updateContent(contentCode: String, muted: Boolean) {
    TvingLog.d(logTag, "updateContent() called with: contentCode = $contentCode, muted = $muted", 3)
    player?.volume = if (muted) 0f else fullVolume()
}

/** The media preload cache the player takes preloaded sources from (the player's preloadManager, as the app's PreloadManager). */
var TvingExoPlayer.preloader: PreloadManager?
    get() = preloadManager as PreloadManager?
    set(value) { preloadManager = value }

/**
 * The engine for a preloaded media: the player's engine (made by its factory when none is set). The
 * preloaded source is then set on it instead of a new one.
 */
fun TvingExoPlayer.createPlayer(
    mediaId: String,
    streamUrl: String,
    mediaItem: MediaItem,
    looper: Looper,
    subtitles: List<MediaItem.SubtitleConfiguration>?,
    drmFree: Boolean,
    online: Boolean,
): ExoPlayer {
    TvingLog.d(logTag, "createPlayer() called with: mediaId = $mediaId, streamUrl = $streamUrl, mediaItem = ${mediaItem.mediaId}, " +
        "looper = $looper, subtitles = ${subtitles?.size}, drmFree = $drmFree, online = $online", 3)
    initializeEngine()
    return checkNotNull(player) { "No player engine for $mediaId" }
}

/** The engine now holds its media: it prepares, and the player reports that it is buffering. */
fun TvingExoPlayer.onPlayerReady(engine: ExoPlayer) {
    engine.prepare()
    changeState(Player.STATE_BUFFERING)
}

/** A preloaded media that a player took over leaves the preload cache. */
fun TvingExoPlayer.markPreloadUsed(mediaId: String) {
    val cache = preloader ?: return
    cache.statusMap.entries.removeIf { it.value.mediaItem.mediaId == mediaId }
    cache.preloadingIds.remove(mediaId)
}

/** A media plays without DRM when it has no Widevine licence URL. */
fun SharedHelpers.Companion.isDrmFree(media: MediaInfo): Boolean = media.drmOptions?.licenseUrl.isNullOrBlank()

/** media3's check that the engine is used on its application thread. */
fun ExoPlayer.checkThread() {
    check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread" }
}

/** Sets the media sources; start index C.INDEX_UNSET keeps (or, with [resetPosition], resets to) the default position. */
fun ExoPlayer.setMediaSourcesInternal(sources: List<MediaSource>, startIndex: Int, startPositionMs: Long, resetPosition: Boolean) {
    if (startIndex == C.INDEX_UNSET) setMediaSources(sources, resetPosition) else setMediaSources(sources, startIndex, startPositionMs)
}

/** Reads the snapshot state [source] for snapshotFlow (StateMachineLambda2 kind 1; [kind] is the compiled lambda's id). */
class DownloadStateReader(private val source: androidx.compose.runtime.State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = source.value
}

/** Reads the snapshot state [source] for snapshotFlow (StateMachineLambda2 kind 8; [kind] is the compiled lambda's id). */
class ItemStateReader(private val source: androidx.compose.runtime.State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = source.value
}

/** The predicate of StateMachineLambda2 kind 8's first(): the first value that is true (a compiled suspend lambda of arity 2). */
class FirstMatchPredicate(private val arity: Int, private val kind: Int, private val completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? = value == true
}

/** Hands each collected value to the callback that [handler] holds (a remembered updated lambda; StateMachineLambda2 kind 1). */
class StateCallbackCollector(private val kind: Int, private val handler: androidx.compose.runtime.MutableState<Any?>) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (handler.value as (Any?) -> Any?).invoke(value)
    }
}

/** Sets a state flow's value in the compiled (non-suspending) call form. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.emitValue(newValue: T) {
    value = newValue
}

/** Where the series list stands: the previous and next page addresses and the total count. */
data class SeriesPageState(val prevApiUrl: String?, val nextApiUrl: String?, val totalCount: Int)

/** Loads a series' episode page from the short-drama API at the given address. */
class SeriesRepositoryImpl(private val remote: com.ralromex.core.data.remote.source.ShortDramaRemoteDataSource) {
    suspend fun fetchSeries(apiUrl: String): ShortDramaBandDto = remote.fetchShortDramaEpisodes(apiUrl)
}

/** The flow { } body of StateMachineLambda2 kind 9 (kind 3): emits the fetched page as a Result. */
class SeriesFetchBlock(
    private val repository: SeriesRepositoryImpl,
    private val apiUrl: String,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = {
            val result = try {
                Result.success(repository.fetchSeries(apiUrl))
            } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            (collector as kotlinx.coroutines.flow.FlowCollector<Any?>).emit(result)
        }
        return block.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}

/**
 * The flow body StateMachineLambda2 kind 14 collects (compiled lambda kind 6): asks the player's
 * stream resolver ([playbackApi], TvingExoPlayer.playbackApi) for the playback info of [mediaCode]
 * and emits it; PlaybackResultCollector prepares the player with it. Nothing is emitted when the
 * resolver answers none. [streamType] and [kind] are kept as the call passes them.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ConflatedFlow(
    playbackApi: Any?,
    mediaCode: String?,
    streamType: PlaybackType,
    completion: kotlin.coroutines.Continuation<*>?,
    kind: Int,
): Function2<kotlinx.coroutines.flow.FlowCollector<Any?>, kotlin.coroutines.Continuation<Unit>, Any?> {
    val block: suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit = {
        val resolver = playbackApi as StreamResolver
        val info = resolver.castController?.getStreamingInfo(mediaCode.orEmpty())
        if (info != null) emit(info)
    }
    return (block as Any) as Function2<kotlinx.coroutines.flow.FlowCollector<Any?>, kotlin.coroutines.Continuation<Unit>, Any?>
}
