package unnamed

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.ralromex.logger.TvingLog
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds a media preload manager that loads on its own background thread and reports status
 * changes to the listener on the main looper.
 */
class PreloadManager(dispatcher: Dispatcher2) {


    val preloadThread: HandlerThread
    val handler: Handler
    val statusMap = ConcurrentHashMap<String, PreloadEntry>()
    val preloadingIds = LinkedHashSet<String>()
    val player: MediaPreloadManager
    var listener: PreloadStateListener? = null

    init {
        preloadThread = HandlerThread("ExoPlayer:Preload", 0)
        // The handler uses the main looper, not the preload thread, so it targets UI-side work.
        handler = Handler(Looper.getMainLooper())

        val preloadEventListener = PreloadEventListener(this)
        // The thread must be started before its looper is read below; an unstarted HandlerThread
        // has no looper yet.
        preloadThread.start()

        val targetPreloadStatusControl = PreloadStatusControl(28)
        val preloadParameters = PlayerSettings.preloadParameters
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
        if (LoggerHolder.logger != null) {
            TvingLog.d("ExoPlayerFactory", message, 3)
        }

        val applicationContext = context.applicationContext
        val networkClient = EntryPointResolver.get(applicationContext, PlayerEntryPoint::class.java).networkClient()
        val networkClientHolder = NetworkClientHolder(networkClient)
        val dataSourceFactory = dispatcher.createDataSourceFactory(DataSourceKind.PRELOAD)
        val mediaSourceFactory = MediaSourceFactory(context)
        mediaSourceFactory.dataSourceFactory = dataSourceFactory
        val loader = mediaSourceFactory.loader
        // 데이터 소스 팩토리가 바뀌면 캐시된 팩토리를 비움
        if (dataSourceFactory !== loader.dataSourceFactory) {
            loader.dataSourceFactory = dataSourceFactory
            loader.supplierMap.clear()
            loader.factoryMap.clear()
        }
        mediaSourceFactory.setDrmSessionProvider(
            DrmSessionProvider(networkClientHolder, drmLogging, null, dispatcher, false)
        )
        val mediaConfig = dispatcher.mediaConfig as MediaConfig
        val sourceFactory = PreloadSourceFactory(
            context,
            mediaSourceFactory,
            mediaConfig,
            networkClientHolder,
            LoadErrorPolicy(26),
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
        val bandwidthMeterProvider = BandwidthMeterProvider(context)
        val trackSelectorProvider = TrackSelectorProvider(dispatcher, trackSelectionConstraints)

        val builder = PreloadManagerBuilder(context, targetPreloadStatusControl)
        // Each setter is guarded because the builder rejects changes after build; buildCalled is
        // set only at the end.
        Checks.checkState(!builder.buildCalled)
        (builder.sourceFactoryHolder as SourceFactoryHolder).factory = sourceFactory
        // Preloading must not run on the main looper, so the state check fails if that looper is
        // passed.
        Checks.checkState(!builder.buildCalled && preloadLooper !== Looper.getMainLooper())
        builder.looperHolder = LooperHolder(preloadLooper)
        Checks.checkState(!builder.buildCalled)
        builder.trackSelectorProvider = trackSelectorProvider
        Checks.checkState(!builder.buildCalled)
        builder.loadControlSupplier = ValueSupplier(loadControl, 3)
        Checks.checkState(!builder.buildCalled)
        builder.renderersSupplier = ValueSupplier(renderersProvider, 4)
        Checks.checkState(!builder.buildCalled)
        builder.bandwidthMeterSupplier = ValueSupplier(bandwidthMeterProvider, 1)
        Checks.checkState(!builder.buildCalled)
        builder.buildCalled = true

        player = MediaPreloadManager(builder)
        player.listeners.add(preloadEventListener)
    }

    fun findPreloadById(id: String): PreloadEntry? {
        // This is a linear scan by item ID, since the map keys are not assumed to be item IDs.
        return statusMap.values.firstOrNull { it.item.id == id }
    }

    fun setPreloadStatus(id: String, status: UiHelpers) {
        // An unknown ID still notifies the listener, but no entry is updated.
        val current: PreloadEntry? = findPreloadById(id)
        val previous = current?.status
        // 이미 로드 완료된 항목은 로딩 중 상태로 되돌리지 않음
        if (previous != PreloadedState || status != PreloadingState) {
            current?.status = status
            // Progress is a coarse mapping: Idle and Released give 0, Preloading gives 0.5 and
            // Preloaded gives 1.0.
            val progress = when (status) {
                IdleState,
                ReleasedState -> {
                    0f
                }

                PreloadingState -> {
                    0.5f
                }

                PreloadedState -> {
                    1.0f
                }
            }
            // A preparedDurationMs of -1 means no prepared duration is reported with this update.
            listener?.onStateChanged(
                id,
                PreloadState(status = status, progress = progress, error = null, preparedDurationMs = -1)
            )
        }
    }

}
