package unnamed

import android.content.Context
import android.os.Handler
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.source.preload.PreloadManagerListener
import androidx.media3.exoplayer.source.preload.TargetPreloadStatusControl
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.video.VideoRendererEventListener
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient

/**
 * The app's ExoPlayer factory (log tag "ExoPlayerFactory"): the context and configurations that
 * the players and the preload manager are built from, and their data sources.
 */
class Dispatcher2(
    val context: Context,
    val mediaConfig: MediaConfig,
    val decoderConfig: DecoderConfig,
    val rendererConfig: RendererConfig,
) {
    /** The data source of one use (playback or preloading): HTTP with the media config's user agent. */
    fun createDataSourceFactory(kind: DataSourceKind): DataSource.Factory =
        DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory().setUserAgent(mediaConfig.userAgent))

    companion object {
        fun createLoadControl(parameters: BufferDurationParameters): LoadControl =
            DefaultLoadControl.Builder().setBufferDurationsMs(
                parameters.minBufferMs,
                parameters.maxBufferMs,
                parameters.bufferForPlaybackMs,
                parameters.bufferForPlaybackAfterRebufferMs,
            ).build()
    }
}

/** What a data source is made for. */
enum class DataSourceKind { PLAYBACK, PRELOAD }

/** The HTTP settings of media requests. */
data class MediaConfig(val userAgent: String)

/** Whether a failing decoder falls back to the next one. */
data class DecoderConfig(val enableDecoderFallback: Boolean)

/** The renderers' context and whether extension renderers are used (a DefaultRenderersFactory mode). */
data class RendererConfig(val context: Context, val extensionRendererMode: Int)

/** Every preloaded item loads the first seconds of its media. */
class PreloadStatusControl : TargetPreloadStatusControl<Int, DefaultPreloadManager.PreloadStatus> {
    override fun getTargetPreloadStatus(rankingData: Int): DefaultPreloadManager.PreloadStatus =
        DefaultPreloadManager.PreloadStatus.specifiedRangeLoaded(PRELOAD_DURATION_MS)

    companion object {
        const val PRELOAD_DURATION_MS = 3000L
    }
}

/** Reports the media3 preload results to the manager's entries. */
class PreloadEventListener(val manager: PreloadManager) : PreloadManagerListener {
    override fun onCompleted(mediaItem: MediaItem) = manager.setPreloadStatus(mediaItem.mediaId, PreloadedState.INSTANCE)

    override fun onError(error: PreloadException) = manager.setPreloadStatus(error.mediaItem.mediaId, IdleState)
}

/** Told of each preload entry's new state. */
fun interface PreloadStateListener {
    fun onStateChanged(id: String, state: MediaPreloadState)
}

/** A preload entry's status, its progress (0 to 1), the error that stopped it and the prepared duration (-1: not reported). */
data class MediaPreloadState(
    val status: MediaPreloadStatus,
    val progress: Float,
    val error: Throwable?,
    val preparedDurationMs: Long,
)

/** Where a preload entry stands: idle, preloading (PreloadingState), preloaded (PreloadedState) or released. */
abstract class MediaPreloadStatus

/** Not preloading. */
object IdleState : MediaPreloadStatus() {
    override fun toString() = "Idle"
}

/** The preloaded source was released. */
object ReleasedState : MediaPreloadStatus() {
    override fun toString() = "Released"
}

/** The player's Hilt entry point: the app's HTTP client. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface PlayerEntryPoint {
    fun networkClient(): OkHttpClient
}

/** The HTTP client that the player's licence and media requests go through. */
class NetworkClientHolder(val networkClient: OkHttpClient)

/** The DRM session managers of the media sources; licence requests go through the factory's data sources. */
class DrmSessionProvider(
    val networkClientHolder: NetworkClientHolder,
    val loggingEnabled: Boolean,
    val keyRequestProperties: Map<String, String>?,
    val dispatcher: Dispatcher2,
    val multiSession: Boolean,
) : DrmSessionManagerProvider {
    private val delegate = DefaultDrmSessionManagerProvider().apply {
        setDrmHttpDataSourceFactory(dispatcher.createDataSourceFactory(DataSourceKind.PLAYBACK))
    }

    override fun get(mediaItem: MediaItem): DrmSessionManager = delegate.get(mediaItem)
}

/**
 * The preload manager's media sources: each media item gets its own HTTP data source, handed to
 * [onHttpDataSourceFactoryCreated] first (which sets the item's request headers).
 */
class PreloadSourceFactory(
    val context: Context,
    val mediaSourceFactory: DefaultMediaSourceFactory,
    val mediaConfig: MediaConfig,
    val networkClientHolder: NetworkClientHolder,
    val loadErrorPolicy: LoadErrorHandlingPolicy,
    val onHttpDataSourceFactoryCreated: (HttpDataSource.Factory, MediaItem) -> Any?,
) : MediaSource.Factory by mediaSourceFactory {
    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        val httpFactory = DefaultHttpDataSource.Factory().setUserAgent(mediaConfig.userAgent)
        onHttpDataSourceFactoryCreated(httpFactory, mediaItem)
        mediaSourceFactory.setDataSourceFactory(DefaultDataSource.Factory(context, httpFactory))
        mediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorPolicy)
        return mediaSourceFactory.createMediaSource(mediaItem)
    }
}

/** The adaptive selection's bandwidth share and the video size and bitrate caps. */
data class TrackSelectionConstraints(
    val bandwidthFraction: Float,
    val maxVideoWidth: Int,
    val maxVideoHeight: Int,
    val maxVideoBitrate: Int,
)

/** Makes the track selectors of the preloaded sources under [constraints]. */
class TrackSelectorProvider(val dispatcher: Dispatcher2, val constraints: TrackSelectionConstraints) : TrackSelector.Factory {
    override fun createTrackSelector(context: Context): TrackSelector {
        val selection = AdaptiveTrackSelection.Factory(
            AdaptiveTrackSelection.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
            AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
            AdaptiveTrackSelection.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
            constraints.bandwidthFraction,
        )
        return DefaultTrackSelector(context, selection).apply {
            parameters = buildUponParameters()
                .setMaxVideoSize(constraints.maxVideoWidth, constraints.maxVideoHeight)
                .setMaxVideoBitrate(constraints.maxVideoBitrate)
                .build()
        }
    }
}

/** The media3 default renderers, with the configured extension mode and decoder fallback. */
class RenderersProvider(val rendererConfig: RendererConfig, val decoderConfig: DecoderConfig) : RenderersFactory {
    override fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: VideoRendererEventListener,
        audioRendererEventListener: AudioRendererEventListener,
        textRendererOutput: TextOutput,
        metadataRendererOutput: MetadataOutput,
    ): Array<Renderer> = DefaultRenderersFactory(rendererConfig.context)
        .setExtensionRendererMode(rendererConfig.extensionRendererMode)
        .setEnableDecoderFallback(decoderConfig.enableDecoderFallback)
        .createRenderers(eventHandler, videoRendererEventListener, audioRendererEventListener, textRendererOutput, metadataRendererOutput)
}
