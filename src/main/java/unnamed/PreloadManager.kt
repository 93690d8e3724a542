/*
 * Builds a media3 DefaultPreloadManager from the app's data source, DRM, track selection, load
 * control, bandwidth and renderer settings, and records the preload status of each media item.
 * Construction starts a dedicated preload thread whose looper drives the preload manager.
 * setPreloadStatus finds the stored entry by media ID, updates it unless that would turn a
 * finished preload back into loading, and reports the status with a derived progress to the
 * optional listener.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import dagger.hilt.android.EntryPointAccessors
import com.ralromex.logger.TvingLog
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

class PreloadManager(dispatcher: Dispatcher2) {


    val preloadThread: HandlerThread
    val handler: Handler
    /**
     * findPreloadById looks entries up by their media item's mediaId, not by map key.
     */
    val statusMap = ConcurrentHashMap<String, PreloadEntry>()
    val preloadingIds = LinkedHashSet<String>()
    val player: DefaultPreloadManager
    /**
     * This listener is optional; when it is null, status updates are still stored but nobody is
     * told.
     */
    var listener: PreloadStateListener? = null

    init {
        // Preloading runs on this thread's looper, which is separate from the main looper that the
        // handler uses.
        preloadThread = HandlerThread("ExoPlayer:Preload", 0)
        handler = Handler(Looper.getMainLooper())

        val preloadEventListener = PreloadEventListener(this)
        // The thread must be started before its looper is read below, because HandlerThread has no
        // looper until it is running.
        preloadThread.start()

        val targetPreloadStatusControl = PreloadStatusControl()
        val preloadParameters = PlayerSettings.preloadParameters
        // Both casts throw if PlayerSettings supplies a pair of other types.
        val bufferDurationParameters = preloadParameters.first as BufferDurationParameters
        val trackSelectionParameters = preloadParameters.second as TrackSelectionOptions
        val preloadLooper = preloadThread.looper
        val drmLogging = true
        val onHttpDataSourceFactoryCreated = ActionLambda4(this, 14)

        val context = dispatcher.context as Context
        val message = "createPreloadManager() called with: targetPreloadStatusControl = $targetPreloadStatusControl" +
            ", bufferDurationParameters = $bufferDurationParameters, trackSelectionParameters = $trackSelectionParameters" +
            ", preloadLooper = $preloadLooper, drmLogging = $drmLogging" +
            ", onHttpDataSourceFactoryCreated = $onHttpDataSourceFactoryCreated"
        // The message is logged only when a logger is installed.
        if (LoggerHolder.logger != null) {
            TvingLog.d("ExoPlayerFactory", message, 3)
        }

        val applicationContext = context.applicationContext
        // The network client comes from the Hilt entry point on the application context, and one
        // holder shares it between the DRM provider and the preload source factory.
        val networkClient = EntryPointAccessors.fromApplication(applicationContext, PlayerEntryPoint::class.java).networkClient()
        val networkClientHolder = NetworkClientHolder(networkClient)
        val dataSourceFactory = dispatcher.createDataSourceFactory(DataSourceKind.PRELOAD)
        val mediaSourceFactory = DefaultMediaSourceFactory(context)
        // 데이터 소스 팩토리가 바뀌면 캐시된 팩토리를 비움 (media3's setDataSourceFactory does so)
        mediaSourceFactory.setDataSourceFactory(dataSourceFactory)
        mediaSourceFactory.setDrmSessionManagerProvider(
            DrmSessionProvider(networkClientHolder, drmLogging, null, dispatcher, false)
        )
        val mediaConfig = dispatcher.mediaConfig as MediaConfig
        val sourceFactory = PreloadSourceFactory(
            context,
            mediaSourceFactory,
            mediaConfig,
            networkClientHolder,
            DefaultLoadErrorHandlingPolicy(),
            onHttpDataSourceFactoryCreated
        )
        val trackSelectionConstraints = TrackSelectionConstraints(
            trackSelectionParameters.bandwidthFraction,
            trackSelectionParameters.maxVideoWidth,
            trackSelectionParameters.maxVideoHeight,
            trackSelectionParameters.maxVideoBitrate
        )
        val loadControl = Dispatcher2.createLoadControl(bufferDurationParameters)
        val decoderConfig = dispatcher.decoderConfig as DecoderConfig
        val rendererConfig = dispatcher.rendererConfig as RendererConfig
        val renderersProvider = RenderersProvider(rendererConfig, decoderConfig)
        val bandwidthMeterProvider = DefaultBandwidthMeter.Builder(context).build()
        // The bandwidth fraction and the width, height and bitrate caps are copied into
        // constraints for the track selector.
        val trackSelectorProvider = TrackSelectorProvider(dispatcher, trackSelectionConstraints)

        // media3's preload manager builder; it refuses a preload looper that is the main looper.
        val builder = DefaultPreloadManager.Builder(context, targetPreloadStatusControl)
        builder.setMediaSourceFactory(sourceFactory)
        builder.setPreloadLooper(preloadLooper)
        builder.setTrackSelectorFactory(trackSelectorProvider)
        builder.setLoadControl(loadControl)
        builder.setRenderersFactory(renderersProvider)
        builder.setBandwidthMeter(bandwidthMeterProvider)

        player = builder.build()
        // The event listener is attached after build, so it sees events only from the finished
        // manager.
        player.addListener(preloadEventListener)
    }

    /**
     * Does a linear scan over every entry and returns the first whose mediaId equals id, or null
     * if none matches.
     */
    fun findPreloadById(id: String): PreloadEntry? {
        return statusMap.values.firstOrNull { it.mediaItem.mediaId == id }
    }

    fun setPreloadStatus(id: String, status: MediaPreloadStatus) {
        val current: PreloadEntry? = findPreloadById(id)
        val previous = current?.status
        // 이미 로드 완료된 항목은 로딩 중 상태로 되돌리지 않음
        if (previous != PreloadedState.INSTANCE || status != PreloadingState.INSTANCE) {
            current?.status = status
            // Example: Preloading gives 0.5 and Preloaded gives 1.0; Idle, Released and any other
            // status give 0.
            val progress = when (status) {
                IdleState,
                ReleasedState -> {
                    0f
                }

                PreloadingState.INSTANCE -> {
                    0.5f
                }

                PreloadedState.INSTANCE -> {
                    1.0f
                }

                else -> 0f
            }
            // Every report from here carries a null error and a preparedDurationMs of -1.
            listener?.onStateChanged(
                id,
                MediaPreloadState(status = status, progress = progress, error = null, preparedDurationMs = -1)
            )
        }
    }

}
