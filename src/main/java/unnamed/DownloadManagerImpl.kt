/*
 * Drives offline media downloads on a Media3 DownloadManager for the signed-in user and mirrors
 * their state into a media repository and one shared event flow. A start request resolves download
 * info, queues the media row and sends a signal on a one-slot channel. Its collector picks the
 * next queued media and passes it through refreshDownloadInfo, prepareDownloadHelper and
 * prepareDownload, which selects tracks, fetches a DRM key set when the stream has DRM, and adds
 * the main and extra requests. Manager callbacks then turn state changes into row updates, events
 * and further next-signals. Shared state includes userId, the paused, removing and requirements
 * flows, the media ids awaiting data removal and the service-timeout flag that turns refresh()
 * into a no-op.
 */
package unnamed


import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadProgress
import androidx.media3.exoplayer.offline.WritableDownloadIndex
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.data.download.TvingDownloadService
import com.ralromex.player.core.domain.model.download.DownloadError
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlin.text.Charsets
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Registers itself as a DownloadManager listener in init, exposes events and statusUpdates as a
 * DownloadEventSource, and takes user, foreground, timeout and notification-button calls as a
 * DownloadManagerListener. The constructor only unpacks its dependency groups into fields. Work
 * starts in init and continues in onInitialized, once the manager has loaded its downloads.
 */
class DownloadManagerImpl(
    val context: Context,
    params: DownloadManagerParams,
    serviceDeps: DownloadServiceDeps,
    storageDeps: DownloadStorageDeps,
    networkDeps: DownloadNetworkDeps,
    systemDeps: DownloadSystemDeps
) : DownloadEventSource, DownloadManagerListener, DownloadManager.Listener {
    /**
     * The manager this object listens to. Download states, progress and stop reasons are read back
     * from it and from its index.
     */
    val downloadManager: DownloadManager = params.downloadManager
    /**
     * Written directly only by prepareRenew, to store a Download whose request carries a new key
     * set id. All reads go through downloadManager.downloadIndex.
     */
    val downloadIndex: WritableDownloadIndex = params.downloadIndex
    val mediaRepository: DownloadMediaRepository = params.mediaRepository
    val settingsRepository: DownloadSettings = params.settingsRepository
    val networkMonitor: DownloadNetworkMonitor = params.networkMonitor
    val dispatchers: TvingDispatchers = params.dispatchers
    val accountRepository: AccountRepository = serviceDeps.accountRepository
    val mediaInfoRepository: MediaInfoRepository = serviceDeps.mediaInfoRepository
    val fileRepository: FileRepository = serviceDeps.fileRepository
    val cacheManager: CacheManager = storageDeps.cacheManager
    val headersManager: HeadersManager = storageDeps.headersManager
    /**
     * Gets the watermark cookie before a request is added or a stopped download is resumed.
     * headersManager gets it earlier, before a helper is prepared.
     */
    val licenseHeadersManager: HeadersManager = storageDeps.licenseHeadersManager
    val dataSourceFactory: DataSource.Factory = storageDeps.dataSourceFactory
    val offlineDataSourceFactory: DataSource.Factory = storageDeps.offlineDataSourceFactory
    val downloadNotifier: DownloadNotifier = networkDeps.downloadNotifier
    val failureReporter: FailureReporter = networkDeps.failureReporter
    val analyticsCollector: AnalyticsCollector = systemDeps.analyticsCollector
    val stateHolder: StateHolder = systemDeps.stateHolder
    val analyticsHelper: AnalyticsCollectorHelper? = systemDeps.analyticsHelper
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Read once at construction and replaced only in onUserChanged. Every repository query and
     * every download id ("userId:mediaCode") is scoped by it, so properties below that read it
     * must stay after this line.
     */
    var userId: Long = accountRepository.currentAccount().userNo

    /**
     * Only isIdle reads these two. onIdle resumes and then clears the continuation.
     */
    var pendingJob: Job? = null
    var idleContinuation: CancellableContinuation<Unit>? = null
    /** The last status the wait-for-idle task posted (200 once the manager answered). */
    val statusState = MutableStateFlow(0)
    fun postStatus(code: Int) { statusState.value = code }
    /** When the pending work was asked for, and the request still waiting (cleared when it starts). */
    var pendingTime: Long = 0L
    var pendingRequest: Job? = null

    /**
     * Created with no replay and no buffer, so an event emitted while nobody collects is lost.
     * emit suspends until collectors take it, which is why emitEvent launches a coroutine for each
     * event.
     */
    val stateEvents = MutableSharedFlow<DownloadEvent>()
    override val events: SharedFlow<DownloadEvent> = stateEvents

    /** Each state change, with whether the content may be downloaded (again): only when nothing of it is stored. */
    override val statusUpdates: Flow<DownloadStatusUpdate> = stateEvents.filterIsInstance<StateChangedEvent>().map {
        DownloadStatusUpdate(it.mediaCode, it.state, it.state is RemovedState || it.state is DownloadStateNone || it.state is Failed)
    }

    /**
     * Starts from the manager's paused flag and afterwards changes only in
     * onDownloadsPausedChanged.
     */
    val pausedState = MutableStateFlow(downloadManager.downloadsPaused)
    val paused: StateFlow<Boolean> = pausedState
    override val pausedStateFlow: StateFlow<Boolean> get() = paused
    /**
     * Set to true by removeInternal when data is being removed. It is cleared there when no
     * removal stays pending with the manager, or in onDownloadRemoved once no download is left in
     * STATE_REMOVING.
     */
    val removingState = MutableStateFlow(hasRemovingDownload())
    val isRemoving: StateFlow<Boolean> = removingState
    /**
     * True while any requirement bit is unmet. Refreshed from the manager in
     * onRequirementsStateChanged.
     */
    val requirementsNotMetState = MutableStateFlow(downloadManager.notMetRequirements != 0)
    val requirementsNotMet: StateFlow<Boolean> = requirementsNotMetState
    /**
     * Count for the current userId. It is recounted on user change and on every state event other
     * than DownloadingState.
     */
    val progressingCount = MutableStateFlow(mediaRepository.countProgressing(userId))

    /**
     * One slot with DROP_OLDEST: a burst of updateNext calls collapses into at most one pending
     * signal and send never suspends. The collector therefore checks the queue once per burst, not
     * once per call.
     */
    val updateNextChannel = Channel<Unit>(1, BufferOverflow.DROP_OLDEST)
    /**
     * Media ids whose row and images must be deleted once the manager reports their download
     * removed. removeDownloadMedia adds to it and onDownloadRemoved drains it.
     */
    val dataRemovalIds = HashSet<Long>()

    /**
     * The one-second progress loop. startProgressUpdate keeps at most one of them active.
     */
    var progressJob: Job? = null
    var pauseJob: Job? = null
    /**
     * While true, refresh() neither refreshes the download service nor touches the progress loop.
     * notifySystemTimeout sets it; foreground, resume and unpause clear it.
     */
    var isServiceTimeout = false
    var requirementsMessageJob: Job? = null
    /**
     * Assigned in init, before any launch uses it.
     */
    lateinit var coroutineScope: CoroutineScope

    /**
     * Properties run in declaration order, so the receivers and the lifecycle observer declared
     * below do not exist yet inside this block. They are only registered later, in onInitialized.
     */
    init {
        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "init() called", 3)

        // The scope must exist before the two collectors below launch into it.
        initCoroutineScope()

        downloadManager.addListener(this)

        collectDownloadNetworkSetting()
        receiveUpdateNext()
    }

    val updateSignal = UpdateSignal(0)

    /**
     * This receiver, the power-save receiver, the notification-block receiver and the process
     * lifecycle observer all end in pauseIfEnvironmentRestricted. All are registered in
     * onInitialized.
     */
    val idleModeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            pauseIfEnvironmentRestricted()
        }
    }

    /**
     * ON_STOP of the process lifecycle fires when the app's last visible activity stops.
     */
    val appLifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_STOP) pauseIfEnvironmentRestricted()
    }

    val powerSaveModeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            pauseIfEnvironmentRestricted()
        }
    }

    val notificationBlockStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            pauseIfEnvironmentRestricted()
        }
    }

    /**
     * Takes only the first emission of the repository flow, asked for at the user's default
     * quality resolution. Success data is cast to DownloadInfo2. An error rethrows its throwable,
     * and loading or any other result throws UnknownError. Callers run this inside flow {}, so the
     * exceptions reach whoever collects start, renew or check.
     */
    suspend fun checkDownloadInfo(mediaCode: String): DownloadInfo2 {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "checkDownloadInfo() called with: mediaCode = $mediaCode", 3)
        }

        return when (val result = mediaInfoRepository.checkDownloadInfo(mediaCode, settingsRepository.downloadQuality.value.videoResolution).first()) {
            is ResourceSuccess -> result.data as DownloadInfo2
            is ResourceError -> throw result.throwable!!
            else -> throw DownloadError.UnknownError
        }
    }

    suspend fun checkDownloadInfoChanged(mediaCode: String) {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "checkDownloadInfoChanged() called with: mediaCode = $mediaCode", 3)
        }

        // Offline or unknown media: nothing is checked and nothing changes.
        if (!networkMonitor.isConnected()) return
        val media = mediaRepository.findMedia(userId, mediaCode) ?: return
        // Uses the media's stored resolution when it is positive and the settings default
        // otherwise. Example: stored 0 with default 720 asks at 720. A changed URL fails and
        // removes the download, an error fails the media, and loading is ignored.
        when (val result = mediaInfoRepository.requestDownloadInfo(mediaCode, false, media.downloadResolution.takeIf { it > 0 } ?: settingsRepository.downloadQuality.value.videoResolution).first()) {
            is ResourceSuccess -> failIfContentChanged(result, media)
            is ResourceError -> failWithError(result, mediaCode)
            ResourceLoading -> Unit
        }
    }

    /**
     * Repeats prepareDownload's track setup but starts nothing. It fetches a fresh license and
     * writes the existing Download back to the index with the new key set id, keeping its state,
     * stop and failure reasons and progress, with the update time set to now. It returns quietly
     * when the stream has no DRM, no format carries DRM data, the license yields no key set, or
     * the media or its Download is gone. A license error fails the media.
     */
    suspend fun prepareRenew(helper: DownloadHelper, downloadInfo: DownloadInfo2, videoResolution: Int) {
        if (LoggerHolder.logger != null) {
            TvingLog.d(
                "TvingDownloadManager",
                "prepareRenew() called with: helper = $helper, downloadInfo = $downloadInfo, videoResolution = $videoResolution",
                3
            )
        }
        if (LoggerHolder.logger != null) {
            TvingLog.d(
                "TvingDownloadManager",
                "prepareDownload() called with: helper = $helper, downloadInfo = $downloadInfo, videoResolution = $videoResolution",
                3
            )
        }

        // Built before switching threads: it only reads the helper's mapped track info.
        val trackSelectorParameters = buildTrackSelectorParameters(helper, videoResolution)
        // Each period's selection is cleared and replaced, so only these parameters decide what
        // gets downloaded. The helper is changed on the main dispatcher, the same one used to
        // release it.
        withContext(dispatchers.main) {
            for (periodIndex in 0 until helper.periodCount) {
                helper.clearTrackSelections(periodIndex)
                helper.addTrackSelection(periodIndex, trackSelectorParameters)
            }
        }

        val firstFoundDrmFormat = findFirstDrmFormat(helper)
        // Without DRM options or a DRM-protected format there is no license to renew.
        if (downloadInfo.drmOptions == null || firstFoundDrmFormat == null) return

        // The key set of the media's current download, if any, so downloadWidevineLicense can
        // release it before fetching the new one.
        val oldKeySetId = mediaRepository.findMedia(userId, downloadInfo.mediaCode)
            ?.let { downloadManager.downloadIndex.getDownload(it.downloadId) }
            ?.request
            ?.keySetId
        val drmOptions = downloadInfo.drmOptions

        when (val result = downloadWidevineLicense(drmOptions, dataSourceFactory, firstFoundDrmFormat, oldKeySetId)) {
            is ResourceSuccess -> {
                // A null key set or a vanished row or Download ends the renewal without a change.
                val keySetId = result.data as ByteArray? ?: return
                val media = mediaRepository.findMedia(userId, downloadInfo.mediaCode) ?: return
                val download = downloadManager.downloadIndex.getDownload(media.downloadId) ?: return
                val message = "Key set ID changed: " + keySetIdToString(keySetId)
                if (LoggerHolder.logger != null) TvingLog.i("TvingDownloadManager", message, 3)

                // The Download constructor takes a DownloadProgress, so bytes and percent are
                // copied over to keep the stored progress.
                val request = download.request.copyWithKeySetId(keySetId)
                val progress = DownloadProgress()
                progress.bytesDownloaded = download.bytesDownloaded
                progress.percentDownloaded = download.percentDownloaded
                downloadIndex.putDownload(
                    Download(
                        request,
                        download.state,
                        download.startTimeMs,
                        System.currentTimeMillis(),
                        download.contentLength,
                        download.stopReason,
                        download.failureReason,
                        progress
                    )
                )
            }
            is ResourceError -> failWithError(result, downloadInfo.mediaCode)
            else -> Unit
        }
    }

    /**
     * Fetches the image through fileRepository and returns its Resource in every case. On success
     * the file's URI is stored in the media's local poster field for the image type. If the row no
     * longer exists, the image directory is deleted, so the new file is not left without an owner.
     * Errors are only logged.
     */
    suspend fun storeToFile(info: ImageStoreInfo, fileToStore: File): Resource {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "storeToFile() called with: info = $info, fileToStore = $fileToStore", 3)
        }

        val result = fileRepository.storeToFile(info.url, fileToStore).first()
        if (result is ResourceSuccess) {
            val media = mediaRepository.findById(info.mediaId)
            if (media != null) {
                val path = Uri.fromFile(result.data as File).toString()
                // CoverImage goes to localContentPosterImage and PosterImage to
                // localProgramPosterImage.
                when (info.type) {
                    CoverImage -> media.localContentPosterImage = path
                    PosterImage -> media.localProgramPosterImage = path
                }
                mediaRepository.update(media)
                return result
            }
            removeImages(info.mediaId)
            return result
        }
        if (result is ResourceError) {
            LoggerHolder.logger?.handleThrowable("TvingDownloadManager", result.throwable, false)
        }
        return result
    }

    /**
     * Extra downloads get a third id part. Example: user 7, media "E1", extra code "sub" gives
     * "7:E1:sub", while the main download is "7:E1".
     */
    fun createDownloadId(mediaCode: String, extra: ExtraDownload): String = "$userId:$mediaCode:${extra.code}"

    /**
     * Scans only the manager's current downloads for STATE_REMOVING.
     */
    fun hasRemovingDownload(): Boolean {
        return downloadManager.currentDownloads.any { it.state == Download.STATE_REMOVING }
    }

    fun initCoroutineScope() {
        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "initCoroutineScope() called", 3)

        // SupervisorJob keeps one failed child from cancelling the scope and all other launched
        // work. Children run on the main dispatcher unless they name another one.
        coroutineScope = CoroutineScope(dispatchers.main + SupervisorJob())
    }

    /** The signed-in user changed: the manager follows the new user's stored downloads. */
    override fun onUserChanged() {
        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "onUserChanged() called", 3)
        userId = accountRepository.currentAccount().userNo
        // Both calls query by userId, so they must follow its reassignment.
        updateProgressingCount()
        refresh()
    }

    /** The app came to the foreground, where the download service may be started again after a timeout. */
    override fun notifyScreenForeground() {
        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "notifyScreenForeground() called", 3)
        // Cleared before refresh(), which would otherwise do nothing.
        isServiceTimeout = false
        refresh()
    }

    /** The system stopped the download service at its time limit: downloads pause until they are resumed. */
    override fun notifySystemTimeout() {
        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "notifySystemTimeout() called", 3)
        // Set before pause() so the refresh triggered by the pause callbacks stays blocked until a
        // resume or foreground call.
        isServiceTimeout = true
        pause()
    }

    /**
     * Stop reason 100 is used by the notification's pause button, the overlay, the system timeout
     * and initialization. Environment restrictions use 400 instead.
     */
    fun pause() {
        pause(100)
    }

    /**
     * Pauses the manager as a whole and gives every current download, and its extras, the stop
     * reason. Neither 100 nor 400 fails a download: only 1000 and 2000 do, in stopDownload. Each
     * main download's row goes back to QUEUED and emits DownloadingState with stopped set.
     * Example: a download at 42.6% emits DownloadingState(43, bytes, true). One progress update
     * follows.
     */
    fun pause(stopReason: Int) {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "pause() called with: reason = $stopReason", 3)
        }

        pauseJob?.cancel()
        // Pausing first keeps the manager from starting another download while the stop reasons
        // are set one by one.
        downloadManager.pauseDownloads()

        for (download in downloadManager.currentDownloads) {
            stopDownload(stopReason, download.request.id)
            // An extra's request data holds its main id, so only the main download matches its own
            // id and only it updates the row.
            if (download.request.id == getMainDownloadId(download)) {
                val media = mediaRepository.findByDownloadId(download.request.id)
                if (media != null) {
                    media.state = MediaState.QUEUED
                    media.updatedAt = System.currentTimeMillis()
                    mediaRepository.update(media)
                    emitStateChanged(
                        StateChangedEvent(
                            media.mediaId,
                            media.mediaCode,
                            media.contentName,
                            DownloadingState(download.percentDownloaded.roundToInt(), download.bytesDownloaded, true)
                        )
                    )
                }
            }
        }

        updateProgressEvent()
    }

    /** The notification's pause button. */
    override fun requestPauseForegroundDownloads() = pause()

    /** The notification's resume button: lifts the pause and starts the next queued download. */
    override fun requestResumeForegroundDownloads() {
        // Cleared before resume so the refresh below is not blocked.
        isServiceTimeout = false
        downloadManager.resumeDownloads()
        updateNext()
        refresh()
    }

    /** The notification's cancel button: removes the download in progress; [removeData] deletes its data too. */
    override fun requestCancelForegroundDownloads(removeData: Boolean) {
        // Only the current user's progressing media is cancelled. With none, nothing happens.
        val media = mediaRepository.findProgressingMedia(userId) ?: return
        removeInternal(removeData, media.mediaCode)
    }

    /** The download in progress, if any. */
    override fun getDownload(): DownloadMedia? = mediaRepository.findProgressingMedia(userId)

    /**
     * Pauses with stop reason 400 only when all three hold: the process is below STARTED, power
     * save is on and the notification channel is disabled. Example: background with power save but
     * the channel enabled does not pause. The background-restricted flag is only logged through
     * describe().
     */
    fun pauseIfEnvironmentRestricted() {
        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "pauseIfEnvironmentRestricted() called", 3)

        val restrictionState = getRestrictionState()
        LoggerHolder.logger?.info("TvingDownloadManager", restrictionState.describe(), true)

        // All three conditions must hold together; any one false leaves downloads running.
        if (restrictionState.isScreenInBackground && restrictionState.isPowerSaveMode && !restrictionState.isNotificationChannelEnabled) {
            pause(400)
        }
    }

    /**
     * Applies the track selection, then adds the download. Without DRM options or a DRM-protected
     * format it starts without a key set. Otherwise it fetches a license first and starts with the
     * returned key set id, fails the media on a license error, and does nothing for any other
     * result.
     */
    suspend fun prepareDownload(helper: DownloadHelper, downloadInfo: DownloadInfo2, videoResolution: Int) {
        if (LoggerHolder.logger != null) {
            TvingLog.d(
                "TvingDownloadManager",
                "prepareDownload() called with: helper = $helper, downloadInfo = $downloadInfo, videoResolution = $videoResolution",
                3
            )
        }
        if (LoggerHolder.logger != null) {
            TvingLog.d(
                "TvingDownloadManager",
                "prepareDownload() called with: helper = $helper, downloadInfo = $downloadInfo, videoResolution = $videoResolution",
                3
            )
        }

        // Example: videoResolution 720 caps video height at 720 and adds an override for each
        // audio and text track found.
        val trackSelectorParameters = buildTrackSelectorParameters(helper, videoResolution)
        withContext(dispatchers.main) {
            for (periodIndex in 0 until helper.periodCount) {
                helper.clearTrackSelections(periodIndex)
                helper.addTrackSelection(periodIndex, trackSelectorParameters)
            }
        }

        val firstFoundDrmFormat = findFirstDrmFormat(helper)
        // Downloads without DRM need no offline license.
        if (downloadInfo.drmOptions == null || firstFoundDrmFormat == null) {
            startDownload(helper, downloadInfo, videoResolution, null)
            return
        }

        // Offline playback needs a key set id obtained from the widevine license
        val oldKeySetId = mediaRepository.findMedia(userId, downloadInfo.mediaCode)
            ?.let { downloadManager.downloadIndex.getDownload(it.downloadId) }
            ?.request
            ?.keySetId
        val drmOptions = downloadInfo.drmOptions

        // The old key set id is released before the new license is fetched.
        when (val result = downloadWidevineLicense(drmOptions, dataSourceFactory, firstFoundDrmFormat, oldKeySetId)) {
            is ResourceSuccess -> startDownload(helper, downloadInfo, videoResolution, result.data as ByteArray?)
            is ResourceError -> failWithError(result, downloadInfo.mediaCode)
            else -> Unit
        }
    }

    /**
     * Sets the watermark cookie and builds a MediaItem for the download URL, with a DRM
     * configuration when DRM options exist. It then creates a helper and suspends until
     * preparation completes. On success the caller owns the helper and must release it on the main
     * dispatcher. On failure it is released here, an error result fails the media, and null is
     * returned.
     */
    suspend fun prepareDownloadHelper(
        downloadInfo: DownloadInfo2,
        videoResolution: Int,
        dataSourceFactory: DataSource.Factory
    ): DownloadHelper? {
        if (LoggerHolder.logger != null) {
            TvingLog.d(
                "TvingDownloadManager",
                "prepareDownloadHelper() called with: downloadInfo = $downloadInfo, videoResolution = $videoResolution, dataSourceFactory = $dataSourceFactory",
                3
            )
        }

        // Prepare requests the stream through these headers, so the cookie must be set before
        // prepare runs.
        setCookie(headersManager, downloadInfo)

        val mediaItemBuilder = MediaItem.Builder()
        mediaItemBuilder.setUri(downloadInfo.downloadUrl)
        val drmOptions = downloadInfo.drmOptions
        // Without DRM options the item has no DRM configuration and the helper sees clear content.
        if (drmOptions != null) {
            val drmBuilder = MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
            drmBuilder.setLicenseUri(drmOptions.licenseUrl)
            DrmConfigurations.configure(drmBuilder)
            drmBuilder.setLicenseRequestHeaders(mapOf(drmOptions.headerKey to drmOptions.headerValue))
            mediaItemBuilder.setDrmConfiguration(drmBuilder.build())
        }
        val mediaItem = mediaItemBuilder.build()

        val helper = DownloadHelper.Factory()
            .setDataSourceFactory(dataSourceFactory)
            .setRenderersFactory(DefaultRenderersFactory(context))
            .create(mediaItem)

        // The prepare callback is handed the continuation, and the result is whatever Resource it
        // resumes with.
        val result = suspendCancellableCoroutine<Resource> { continuation ->
            helper.prepare(PrepareCallback(continuation))
        }

        // Only a ResourceSuccess keeps the helper alive.
        if (result is ResourceSuccess) return helper
        withContext(dispatchers.main) { helper.release() }
        if (result is ResourceError) failWithError(result, downloadInfo.mediaCode)
        return null
    }

    /**
     * One long-lived IO collector for next-signals. It handles them one at a time, so
     * refreshDownloadInfo for one media finishes before the next signal is looked at. A signal
     * while a media is progressing is ignored; otherwise the next queued media of the current user
     * is started.
     */
    fun receiveUpdateNext() {
        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "receiveUpdateNext() called", 3)

        coroutineScope.launch(dispatchers.io) {
            for (signal in updateNextChannel) {
                // Only one media is downloaded at a time; the next starts only after the running
                // one leaves the progressing state.
                if (mediaRepository.findProgressingMedia(userId) != null) continue
                mediaRepository.findNextQueuedMedia(userId)?.let { refreshDownloadInfo(it.mediaCode) }
            }
        }
    }

    /**
     * When not timed out, it asks the download service to refresh through its Context extension,
     * then starts or stops the progress loop to match.
     */
    fun refresh() {
        if (isServiceTimeout) {
            if (LoggerHolder.logger != null) {
                TvingLog.w("TvingDownloadManager", "Cannot refresh because of service timeout", 3)
                return
            }
        } else {
            if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "refresh() called", 3)

            // Brings the extension functions declared on the service's companion into scope for
            // context.
            with(TvingDownloadService) {
                context.refresh()
            }

            keepProgressUpdate()
        }
    }

    /**
     * The loop runs only while the manager is unpaused and the user has a progressing media;
     * otherwise it is stopped.
     */
    fun keepProgressUpdate() {
        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "keepProgressUpdate() called", 3)

        if (!downloadManager.downloadsPaused && mediaRepository.findProgressingMedia(userId) != null) {
            startProgressUpdate()
            return
        }

        stopProgressUpdate()
    }

    fun startProgressUpdate() {
        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "startProgressUpdate() called", 3)
        // Returns early when a loop is already running, so repeated refreshes never stack loops.
        if (progressJob?.isActive == true) return

        progressJob?.cancel()
        // Emits DownloadingState for the progressing media once a second on IO until
        // stopProgressUpdate cancels it.
        progressJob = coroutineScope.launch(dispatchers.io) {
            while (isActive) {
                updateProgressEvent()
                delay(1000L)
            }
        }
    }

    fun stopProgressUpdate() {
        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "stopProgressUpdate() called", 3)
        progressJob?.cancel()
        progressJob = null
    }

    /**
     * Moves a queued media into downloading. It settles the resolution, marks the row DOWNLOADING
     * and requests fresh download info. It then fails the media on error, stops it when the
     * content changed or the resolution exceeds the permitted maximum, resumes a stopped Download,
     * or prepares a helper and adds a new download.
     */
    suspend fun refreshDownloadInfo(mediaCode: String) {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "refreshDownloadInfo() called with: mediaCode = $mediaCode", 3)
        }

        val media = mediaRepository.findMedia(userId, mediaCode) ?: return
        // One timestamp is used for every row update in this pass.
        val stateUpdatedAt = System.currentTimeMillis()

        var videoResolution = media.downloadResolution
        // A missing resolution comes from the quality code first. Example: "stream50" gives 1080
        // and "stream40" gives 720; any other code falls back to the settings default.
        if (videoResolution <= 0) {
            val resolutionFromQuality = when (media.qualityCode) {
                "stream50" -> 1080
                "stream40" -> 720
                else -> null
            }
            videoResolution = resolutionFromQuality ?: settingsRepository.downloadQuality.value.videoResolution
        }

        // The row becomes DOWNLOADING before the network call, so findProgressingMedia already
        // sees it and further next-signals are skipped meanwhile.
        media.state = MediaState.DOWNLOADING
        media.updatedAt = stateUpdatedAt
        media.downloadResolution = videoResolution
        mediaRepository.update(media)

        // A loading result returns with the row still DOWNLOADING.
        val result = mediaInfoRepository.requestDownloadInfo(mediaCode, true, videoResolution).first()
        when (result) {
            is ResourceSuccess -> Unit
            is ResourceError -> {
                failWithError(result, mediaCode)
                return
            }
            ResourceLoading -> return
        }

        // Acts only when the manager already has a Download for this media, so a first-time
        // download always passes.
        if (failIfContentChanged(result as ResourceSuccess, media)) return
        val downloadInfo = result.data as DownloadInfo2
        // Example: maxResolution 720 with 1080 requested stops the download with reason 2000. That
        // fails the media as NoPermission and removes its download while keeping the row.
        if (!hasQualityPermission(downloadInfo, videoResolution)) {
            stopDownload(2000, media.downloadId)
            return
        }

        // A stopped download with refreshed info is resumed right away
        val download = downloadManager.downloadIndex.getDownload(media.downloadId)
        // A STOPPED Download already holds data and a request. Clearing its stop reason lets the
        // manager continue it without preparing a new helper. The license cookie is rebuilt from
        // the stored row first.
        if (download != null && download.state == Download.STATE_STOPPED) {
            media.state = MediaState.DOWNLOADING
            media.updatedAt = stateUpdatedAt
            media.progressUpdatedAt = stateUpdatedAt
            mediaRepository.update(media)
            setCookie(licenseHeadersManager, media.toDownloadInfo())
            val downloadId = download.request.id
            if (LoggerHolder.logger != null) {
                TvingLog.d("TvingDownloadManager", "restartDownload() called with: downloadId = $downloadId", 3)
            }
            // Stop reason 0 clears the stop, and neither failure branch in stopDownload applies.
            stopDownload(0, downloadId)
            return
        }

        // A null helper has already been released, and the media failed if there was an error.
        val helper = prepareDownloadHelper(downloadInfo, videoResolution, dataSourceFactory) ?: return

        prepareDownload(helper, downloadInfo, videoResolution)

        // The request was taken from the helper in startDownload, so the helper is no longer
        // needed once it returns.
        withContext(dispatchers.main) { helper.release() }
    }

    /** Removes one media's download and its data (the notification's delete button). */
    override fun remove(downloadCode: String, mediaType: String, obtainKeys: Boolean, isExpired: Boolean) {
        TvingLog.d("TvingDownloadManager", "remove() called with: downloadCode = $downloadCode, mediaType = $mediaType, obtainKeys = $obtainKeys, isExpired = $isExpired", 3)
        pauseJob?.cancel()
        // obtainKeys and isExpired are only logged; each call removes the data.
        removeInternal(true, downloadCode)
    }

    /**
     * Returns a cold flow: nothing is removed until it is collected. An empty argument list throws
     * NoItemsToRemove at collection time.
     */
    fun remove(vararg mediaCodes: String): Flow<Unit> {
        if (LoggerHolder.logger != null) {
            TvingLog.d(
                "TvingDownloadManager",
                "remove() called with: mediaCodes = " + mediaCodes.joinToString(", ", "[", "]"),
                3
            )
        }

        pauseJob?.cancel()

        return flow {
            removeInternal(true, *mediaCodes)
            emit(Unit)
        }
    }

    /**
     * When the manager knows the download, it asks the manager to remove it and returns true:
     * removal is pending and finishes in onDownloadRemoved. With removeData, the media id is
     * recorded so that callback deletes the row and images. When the manager has no such download,
     * the row and images are deleted now, RemovedState is emitted and false is returned.
     */
    fun removeDownloadMedia(media: DownloadMedia, removeData: Boolean): Boolean {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "removeDownloadMedia() called with: media = $media, removeData = $removeData", 3)
        }

        // The manager's removal is asynchronous, so the row may only go once onDownloadRemoved
        // confirms it.
        if (downloadManager.downloadIndex.getDownload(media.downloadId) != null) {
            if (removeData) dataRemovalIds.add(media.mediaId)
            downloadManager.removeDownload(media.downloadId)
            return true
        }
        // Nothing is pending with the manager, so the row can be deleted at once.
        mediaRepository.deleteByDownloadId(media.downloadId)
        removeImages(media.mediaId)
        emitStateChanged(StateChangedEvent(media.mediaId, media.mediaCode, media.contentName, RemovedState))
        return false
    }

    /**
     * Deletes the media's image directory and logs whether deletion succeeded. An IOException is
     * logged and swallowed.
     */
    fun removeImages(mediaId: Long) {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "removeImages() called with: mediaId = $mediaId", 3)
        }

        try {
            // getImageDirectory creates the directory when it is missing, so it exists just before
            // being deleted.
            val message = "Removed: " + getImageDirectory(mediaId).deleteRecursively()
            if (LoggerHolder.logger != null) {
                TvingLog.d("TvingDownloadManager", message, 3)
                return
            }
        } catch (e: IOException) {
            if (LoggerHolder.logger != null) TvingLog.w("TvingDownloadManager", e.toString(), 3)
        }
    }

    /**
     * Removes downloads for each given media code of the current user; codes with no removable row
     * are skipped. Extras go first by derived id, then the main download. If no removal stays
     * pending with the manager, it signals the next download, refreshes and, for data removal,
     * ends the removing state at once. Otherwise onDownloadRemoved finishes it. Example: "A" known
     * to the manager and "B" not: B goes now, and the finish waits for A.
     */
    fun removeInternal(removeData: Boolean, vararg mediaCodes: String) {
        if (LoggerHolder.logger != null) {
            TvingLog.d(
                "TvingDownloadManager",
                "removeInternal() called with: mediaCodes = " + mediaCodes.joinToString(", ", "[", "]") + ", removeData = " + removeData,
                3
            )
        }

        // Callers of the flow variant see this as the flow's exception.
        if (mediaCodes.isEmpty()) throw DownloadError.NoItemsToRemove

        // Raised before any removal so observers see the removing state from the first callback.
        if (removeData) removingState.update { true }

        var removing = false
        for (mediaCode in mediaCodes) {
            // A code without a removable row is skipped without error.
            val media = mediaRepository.findMediaForRemoval(userId, mediaCode) ?: continue
            // Extra ids follow createDownloadId, which matches how startDownload added them.
            for (extra in media.extraDownloads) {
                downloadManager.removeDownload(createDownloadId(mediaCode, extra))
            }
            // The non-short-circuit or makes removeDownloadMedia run for every media even after
            // one returned true.
            removing = removing or removeDownloadMedia(media, removeData)
        }

        // False means nothing was handed to the manager, so no onDownloadRemoved will come to
        // finish the job.
        if (!removing) {
            updateNext()
            refresh()

            if (removeData) {
                removingState.update { false }
                emitEvent(RemovingFinishedEvent)
            }
        }
    }

    /**
     * A cold flow that renews the offline license of a stored media at its stored resolution. It
     * throws when the download info fails or the media row is missing. The helper is released in
     * finally even if prepareRenew throws. If the helper cannot be prepared (the media has then
     * been failed), Unit is still emitted.
     */
    fun renew(mediaCode: String): Flow<Unit> {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "renew() called with: mediaCode = $mediaCode", 3)
        }

        return flow {
            val downloadInfo = checkDownloadInfo(mediaCode)
            // renew has no fallback resolution, so a missing row ends it with UnknownError.
            val media = mediaRepository.findMedia(userId, mediaCode) ?: throw DownloadError.UnknownError
            val helper = prepareDownloadHelper(downloadInfo, media.downloadResolution, dataSourceFactory)
            if (helper != null) {
                // Release must happen even when prepareRenew throws, because the helper holds
                // resources of its own.
                try {
                    prepareRenew(helper, downloadInfo, media.downloadResolution)
                } finally {
                    withContext(dispatchers.main) { helper.release() }
                }
            }
            emit(Unit)
        }
    }

    /**
     * Keeps a legacy download (whose file is deleted afterwards) as a migrated row of its user's
     * downloads, under the id a new download of it would get; the row id, or -1 when it could not
     * be stored.
     */
    fun migrate(item: DownloadMigrationItem): Long = runCatching {
        // The row is COMPLETED and isMigrated from the start, with no Download in the manager
        // behind it.
        val media = DownloadMedia(
            userNo = item.profileNo,
            mediaCode = item.contentCode,
            downloadId = "${item.profileNo}:${item.contentCode}",
            state = MediaState.COMPLETED,
            duration = item.durationSeconds,
            contentPosterImage = item.posterUrl.orEmpty(),
            expiresOn = item.expiresOn,
            isMigrated = true,
            createdAt = System.currentTimeMillis(),
        )
        // Any exception here or in building the row is logged, and -1 is returned.
        mediaRepository.upsert(media)
    }.getOrElse {
        TvingLog.e(it)
        -1L
    }

    /**
     * A cold flow that resolves download info (throwing on failure) and reuses the row under
     * "userId:mediaCode", or creates and stores a new one. It queues the media and emits the row.
     * The download itself starts later, when the next-signal collector reaches it.
     */
    fun start(mediaCode: String): Flow<DownloadMedia> {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "start() called with: mediaCode = $mediaCode", 3)
        }

        return flow {
            val downloadInfo = checkDownloadInfo(mediaCode)
            val downloadId = "$userId:${downloadInfo.mediaCode}"
            // A repeat request for the same media reuses its row, so the queue never holds
            // duplicates.
            val media = mediaRepository.findByDownloadId(downloadId)
                ?: downloadInfo.toDownloadMedia(userId, downloadId).also {
                    it.mediaId = mediaRepository.upsert(it)
                    // Runs after upsert so the new row id names the image directory. The images
                    // are fetched in a separate coroutine that the flow does not wait for.
                    storeImages(it.mediaId, downloadInfo)
                }
            enqueueDownload(media)
            emit(media)
        }
    }

    /**
     * Needs the row that start created. It rebuilds the row from fresh download info and keeps the
     * fields the info does not carry. It then sets the license cookie, adds each extra that has a
     * URL, and adds the main request, with the key set id when one is given. Each request is added
     * with stop reason 0, followed by a refresh.
     */
    fun startDownload(helper: DownloadHelper, downloadInfo: DownloadInfo2, videoResolution: Int, keySetId: ByteArray?) {
        val keySetIdText = keySetIdToString(keySetId)
        LoggerHolder.logger?.log(
            "TvingDownloadManager",
            "startDownload() called with: helper = $helper, downloadInfo = $downloadInfo, videoResolution = $videoResolution, ketSetId = $keySetIdText",
            false
        )

        // The id must match the one start used, or the row is not found and nothing is added.
        val downloadId = "$userId:${downloadInfo.mediaCode}"
        val media = mediaRepository.findByDownloadId(downloadId)
        if (media == null) {
            LoggerHolder.logger?.warn("TvingDownloadManager", "No media for download ID: $downloadId", false)
            return
        }

        val now = System.currentTimeMillis()
        // Copying id, state, local images, resolution and timestamps keeps upsert from resetting
        // them to the info's defaults.
        val updatedMedia = downloadInfo.toDownloadMedia(userId, downloadId)
        updatedMedia.mediaId = media.mediaId
        updatedMedia.state = media.state
        updatedMedia.localContentPosterImage = media.localContentPosterImage
        updatedMedia.localProgramPosterImage = media.localProgramPosterImage
        updatedMedia.downloadResolution = media.downloadResolution
        updatedMedia.createdAt = media.createdAt
        updatedMedia.updatedAt = now
        updatedMedia.queuedAt = media.queuedAt
        updatedMedia.progressUpdatedAt = now
        updatedMedia.startedAt = media.startedAt
        mediaRepository.upsert(updatedMedia)
        DebugLog.d("TvingDownloadManager", "Updated media: $media")

        // The cookie must be in place before the manager fetches any segment.
        setCookie(licenseHeadersManager, downloadInfo)

        val helperFactory = DownloadHelper.Factory()
            .setDataSourceFactory(dataSourceFactory)
            .setRenderersFactory(DefaultRenderersFactory(context))
        // The sequence is lazy, so each extra's helper is created only while the loop below
        // iterates.
        val extraRequests = updatedMedia.extraDownloads.asSequence()
            .filter { it.url != null }
            .map { extra ->
                helperFactory.create(MediaItem.fromUri(extra.url!!))
                    .getDownloadRequest(createDownloadId(updatedMedia.mediaCode, extra), "v1@$downloadId".toByteArray(Charsets.UTF_8))
            }
        for (extraRequest in extraRequests) {
            // Stop reason 0 means the request is added unstopped.
            downloadManager.addDownload(extraRequest, 0)
        }

        // The request data carries the main download id so that extra downloads map back to it
        val data = "v1@$downloadId".toByteArray(Charsets.UTF_8)
        // Example: user 7 and media "E1" give id "7:E1" and data "v1@7:E1", which
        // getMainDownloadId turns back into "7:E1".
        var request = helper.getDownloadRequest(downloadId, data)
        if (keySetId != null) {
            request = request.copyWithKeySetId(keySetId)
        }
        // Adding a request with an existing id updates that download rather than adding a second
        // one.
        downloadManager.addDownload(request, 0)
        refresh()
    }

    /**
     * Applies a stop reason to the main download and each of its extras. Reason 0 clears the stop.
     * 1000 and 2000 also fail the row with ContentChanged or NoPermission and remove its
     * downloads, keeping the row. Every other reason only sets the stop.
     */
    fun stopDownload(stopReason: Int, downloadId: String) {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "stopDownload() called with: downloadId = $downloadId, reason = $stopReason", 3)
        }

        // The row is looked up to find the extras; without a row only the main id gets the reason.
        val media = mediaRepository.loadByDownloadId(downloadId)
        if (media != null) {
            for (extra in media.extraDownloads) {
                downloadManager.setStopReason(createDownloadId(media.mediaCode, extra), stopReason)
            }
        }
        downloadManager.setStopReason(downloadId, stopReason)

        // Example: 1000 maps to ContentChangedReason and gives the failure text "Stopped: 1000".
        val failureReason: FailureReason? = when (stopReason) {
            1000 -> ContentChangedReason
            2000 -> NoPermissionReason
            else -> null
        }
        if (stopReason == 1000 || stopReason == 2000) {
            updateAsFailed(downloadId, "Stopped: $stopReason", failureReason)
            val stoppedMedia = mediaRepository.findByDownloadId(downloadId)
            // removeInternal with removeData false removes the downloads while the failed row
            // stays visible.
            if (stoppedMedia != null) removeInternal(false, stoppedMedia.mediaCode)
        }
    }

    /**
     * Fetches the cover and then the poster, one after the other, into the media's image
     * directory, in a coroutine the caller does not wait for. A null URL skips that image.
     */
    fun storeImages(mediaId: Long, downloadInfo: DownloadInfo2) {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "storeImages() called with: mediaId = $mediaId, downloadInfo = $downloadInfo", 3)
        }

        // Runs on the scope's main dispatcher; storeToFile suspends on the repository's flow.
        coroutineScope.launch {
            val imageDirectory = getImageDirectory(mediaId)
            downloadInfo.contentImageUrl?.let {
                storeToFile(ImageStoreInfo(mediaId, it, CoverImage), File(imageDirectory, "cover"))
            }
            downloadInfo.programImageUrl?.let {
                storeToFile(ImageStoreInfo(mediaId, it, PosterImage), File(imageDirectory, "poster"))
            }
        }
    }

    /**
     * Wakes any coroutine waiting for the manager to go idle, then looks for the next queued
     * media.
     */
    override fun onIdle(downloadManager: DownloadManager) {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "onIdle() called with: downloadManager = $downloadManager", 3)
        }

        // Cleared after resuming so a second idle callback does not resume the same continuation
        // twice.
        idleContinuation?.resume(Unit)
        idleContinuation = null

        updateNext()
        refresh()
    }

    /**
     * Logs the failure and the current restriction state. For a known row it sets FAILED, stores
     * the reason text, sets updatedAt and completedAt to now, and resets startedAt to queuedAt. It
     * then emits Failed with the progress percent, tells analytics, signals the next download,
     * refreshes and shows a failure notification. The failure reason, if any, is reported in the
     * reporter's own scope. An unknown id only produces the logs.
     */
    fun updateAsFailed(downloadId: String, reason: String, failureReason: FailureReason?) {
        val reasonName = if (failureReason != null) failureReasonName(failureReason) else null
        LoggerHolder.logger?.log(
            "TvingDownloadManager",
            "updateAsFailed() called with: downloadId = $downloadId, reason = $reason, message = $reasonName",
            true
        )
        // The restriction state is logged to show whether background, power save or the
        // notification channel were involved.
        LoggerHolder.logger?.info("TvingDownloadManager", getRestrictionState().describe(), true)

        val media = mediaRepository.findByDownloadId(downloadId)
        if (media != null) {
            val now = System.currentTimeMillis()
            media.state = MediaState.FAILED
            media.updatedAt = now
            media.completedAt = now
            media.failReason = reason
            media.startedAt = media.queuedAt
            mediaRepository.update(media)
            emitStateChanged(
                StateChangedEvent(
                    media.mediaId,
                    media.mediaCode,
                    media.contentName,
                    Failed(DownloadUtils.progressPercent(downloadManager, media.downloadId))
                )
            )

            analyticsHelper?.onDownloadFailed(
                DownloadContent(
                    media.mediaCode,
                    media.programCode,
                    media.contentName,
                    media.episodeTitle,
                    media.sequence,
                    media.channelName,
                    media.categoryName,
                    media.mediaType
                ),
                reason
            )

            // A failed media no longer counts as progressing, so the next queued one can start.
            updateNext()
            refresh()

            downloadNotifier.showFailedNotification2(media.toDownloadInfo())
            // The failure is reported in the reporter's own scope, so this method does not wait
            // for it.
            if (failureReason != null) {
                failureReporter.scope.launch { failureReporter.report(failureReason) }
            }
        }
    }

    /**
     * The send goes through a coroutine on the scope; receiveUpdateNext's collector acts on it.
     */
    fun updateNext() {
        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "updateNext() called", 3)

        coroutineScope.launch {
            updateNextChannel.send(Unit)
        }
    }

    /**
     * Maps a manager state change onto the row. DOWNLOADING only refreshes. COMPLETED marks the
     * row completed, emits CompletedState, signals the next download, refreshes and sends logs.
     * FAILED fails the main media and removes its downloads. Every other state refreshes, but only
     * for a main download.
     */
    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        // LowStorage is kept only for the two storage exceptions; any other failure, including a
        // null exception, becomes Unknown.
        var failureReason: FailureReason = LowStorageReason
        val request = download.request
        val state = download.state
        if (LoggerHolder.logger != null) {
            TvingLog.d(
                "TvingDownloadManager",
                "onDownloadChanged() called with: downloadManager = $downloadManager, download = ${request.id}/$state, finalException = $finalException",
                3
            )
        }

        // Looked up by the request's own id; for failures the main id is derived from the request
        // data instead.
        val media = mediaRepository.findByDownloadId(request.id)
        when (state) {
            // The download service is refreshed as soon as a transfer begins.
            Download.STATE_DOWNLOADING -> refresh()
            Download.STATE_COMPLETED -> {
                if (media != null) {
                    val now = System.currentTimeMillis()
                    media.state = MediaState.COMPLETED
                    media.updatedAt = now
                    media.completedAt = now
                    media.startedAt = media.queuedAt
                    mediaRepository.update(media)
                    emitStateChanged(
                        StateChangedEvent(
                            media.mediaId,
                            media.mediaCode,
                            media.contentName,
                            CompletedState(DownloadUtils.progressPercent(downloadManager, media.downloadId))
                        )
                    )

                    updateNext()
                    refresh()

                    sendDownloadCompleteLog(media)
                    analyticsHelper?.onDownloadCompleted(
                        DownloadContent(
                            media.mediaCode,
                            media.programCode,
                            media.contentName,
                            media.episodeTitle,
                            media.sequence,
                            media.channelName,
                            media.categoryName,
                            media.mediaType
                        )
                    )
                } else {
                    if (LoggerHolder.logger != null) {
                        TvingLog.w("TvingDownloadManager", "Download completed, but media not found for download ID: ${request.id}", 3)
                    }
                }
            }
            Download.STATE_FAILED -> {
                // Example: a null finalException is neither storage type, so the reason becomes
                // Unknown and the text "Failed: Unknown".
                if (finalException !is InsufficientStorageException && finalException !is CacheWriteException) {
                    failureReason = UnknownReason
                }
                // An extra's failure fails its main media, because the main id comes from the
                // request data.
                val mainDownloadId = getMainDownloadId(download)
                if (finalException != null) {
                    updateAsFailed(mainDownloadId, finalException.toString(), failureReason)
                    LoggerHolder.logger?.handleThrowable("TvingDownloadManager", finalException, true)
                } else {
                    updateAsFailed(mainDownloadId, "Failed: " + failureReasonName(failureReason), failureReason)
                }
                // Removal keeps the failed row (removeData false); onDownloadRemoved then emits
                // Failed for it again.
                val failedMedia = mediaRepository.findByDownloadId(mainDownloadId)
                if (failedMedia != null) {
                    removeInternal(false, failedMedia.mediaCode)
                }
            }
            else -> {
                // Extras share their main download's row, so their other state changes do not
                // trigger a refresh.
                if (request.id == getMainDownloadId(download)) {
                    refresh()
                }
            }
        }
    }

    /**
     * Builds a completion log from the collector's app and device info, the current account and
     * the network type, and sends it on IO without waiting.
     */
    fun sendDownloadCompleteLog(media: DownloadMedia) {
        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "sendDownloadCompleteLog() called", 3)

        val appInfo = analyticsCollector.appInfo
        val deviceInfo = analyticsCollector.deviceInfo
        val downloadInfo = media.toDownloadInfo()
        val accountRepository = analyticsCollector.accountRepository
        // The account comes from the collector's repository, not from this manager's userId.
        val userNo = accountRepository.currentAccount().userNo.toString()
        val deviceId = DeviceIds.create(deviceInfo.id, appInfo.osVersion())
        // Large screens get one screen code and all other devices the other.
        val screenCode = if (deviceInfo.isLargeScreen()) "CSSD0300" else "CSSD0200"
        val loginAt = accountRepository.currentAccount().loginAt
        val networkName = AnalyticsCollector.toNetworkName(analyticsCollector.networkType())
        val completeLog = DownloadCompleteLog(
            downloadInfo.mediaCode,
            userNo,
            loginAt,
            downloadInfo.contentType,
            screenCode,
            deviceId,
            appInfo.version,
            appInfo.os(),
            downloadInfo.contentName,
            networkName
        )

        // Sending is launched so the manager callback that completed the download does not wait on
        // the network.
        coroutineScope.launch(dispatchers.io) {
            analyticsCollector.send(completeLog)
        }
    }

    /**
     * Emits DownloadingState for the progressing media only when the manager or the row says it is
     * downloading and the manager is unpaused. Missing percent or bytes count as 0. Example: 12.6%
     * gives 13.
     */
    fun updateProgressEvent() {
        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "updateProgressEvent() called", 3)

        // No progressing media means no event.
        val progressing = DownloadUtils.findProgressing(mediaRepository, userId, downloadManager.currentDownloads) ?: return
        val media = progressing.media
        if ((progressing.isDownloading || media.state == MediaState.DOWNLOADING) && !downloadManager.downloadsPaused) {
            val download = downloadManager.downloadIndex.getDownload(media.downloadId)
            // roundToInt turns the float percent into the whole number the UI event carries.
            val percent = progressing.percent?.roundToInt() ?: 0
            val bytes = progressing.bytes ?: 0L
            // && binds tighter than ||: stopped when the Download is STOPPED, or when any
            // requirement is unmet.
            val stopped = download != null && download.state == Download.STATE_STOPPED || downloadManager.notMetRequirements != 0
            emitStateChanged(StateChangedEvent(media.mediaId, media.mediaCode, media.contentName, DownloadingState(percent, bytes, stopped)))
        }
    }

    /**
     * Mirrors the manager's paused flag. On unpause it clears the timeout and rechecks completed
     * media for changed content. A refresh follows either way.
     */
    override fun onDownloadsPausedChanged(downloadManager: DownloadManager, downloadsPaused: Boolean) {
        if (LoggerHolder.logger != null) {
            TvingLog.d(
                "TvingDownloadManager",
                "onDownloadsPausedChanged() called with: downloadManager = $downloadManager, downloadsPaused = $downloadsPaused",
                3
            )
        }

        pausedState.update { downloadsPaused }
        if (!downloadsPaused) {
            // Cleared before the refresh below, which would otherwise be blocked.
            isServiceTimeout = false
            checkDownloadInfosChanged()
        }

        // Runs on both pause and unpause so the service and the progress loop follow the new
        // state.
        refresh()
    }

    /**
     * Recounts for the current userId and replaces the value.
     */
    fun updateProgressingCount() {
        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "updateProgressingCount() called", 3)

        progressingCount.update { mediaRepository.countProgressing(userId) }
    }

    /**
     * Registers the device-idle, power-save and notification-block receivers, none of them
     * exported, and the process lifecycle observer; an observer failure is only logged. It then
     * pauses all downloads. If the first media among the current downloads was downloading, it is
     * restarted through refreshDownloadInfo, which clears a STOPPED download's stop reason.
     */
    override fun onInitialized(downloadManager: DownloadManager) {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "onInitialized() called with: downloadManager = $downloadManager", 3)
        }

        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "detectDeviceIdleMode() called", 3)
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions to the receiver.
        ContextCompat.registerReceiver(
            context,
            idleModeReceiver,
            IntentFilter("android.os.action.DEVICE_IDLE_MODE_CHANGED"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "detectAppLifecycle() called", 3)
        try {
            // Any failure while adding the observer is logged, and initialization carries on.
            ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        } catch (e: Exception) {
            LoggerHolder.logger?.handleThrowable("TvingDownloadManager", e, false)
        }

        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "detectPowerSaveMode() called", 3)
        ContextCompat.registerReceiver(
            context,
            powerSaveModeReceiver,
            IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "detectNotificationChannelEnabled() called", 3)
        val notificationFilter = IntentFilter()
        notificationFilter.addAction("android.app.action.APP_BLOCK_STATE_CHANGED")
        notificationFilter.addAction("android.app.action.NOTIFICATION_CHANNEL_BLOCK_STATE_CHANGED")
        ContextCompat.registerReceiver(
            context,
            notificationBlockStateReceiver,
            notificationFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Read before pause(), which rewrites main rows to QUEUED, so the check below sees the
        // state from before the pause.
        val media = DownloadUtils.findFirstMedia(mediaRepository, downloadManager.currentDownloads)
        // Every current download gets stop reason 100 and the manager is paused.
        pause()
        // Only a media that was actively downloading is restarted; queued ones wait for a
        // next-signal.
        if (media?.state == MediaState.DOWNLOADING) {
            coroutineScope.launch(dispatchers.io) {
                refreshDownloadInfo(media.mediaCode)
            }
        }
    }

    /**
     * Updates the unmet flag, emits a RequirementsEvent (null when all requirements are met, else
     * the decoded set), refreshes, and shows a message when a download is in progress.
     */
    override fun onRequirementsStateChanged(downloadManager: DownloadManager, requirements: Requirements, notMetRequirements: Int) {
        if (LoggerHolder.logger != null) {
            TvingLog.d(
                "TvingDownloadManager",
                "onRequirementsStateChanged() called with: downloadManager = $downloadManager, requirements = $requirements, notMetRequirements = $notMetRequirements",
                3
            )
        }

        // Reads the manager's current value rather than the callback argument.
        requirementsNotMetState.update { this.downloadManager.notMetRequirements != 0 }
        // Zero unmet bits give a null requirement set.
        emitEvent(RequirementsEvent(if (notMetRequirements == 0) null else DownloadUtils.unmetRequirements(notMetRequirements)))

        refresh()
        showRequirementsMessage(notMetRequirements)
    }

    /**
     * Only acts while the user has a progressing media. Any earlier message job is then cancelled,
     * and a new RequirementsMessageEvent is emitted only when some requirement is unmet.
     */
    fun showRequirementsMessage(notMetRequirements: Int) {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "showRequirementsMessage() called with: notMetRequirements = $notMetRequirements", 3)
        }

        // With no progressing media an earlier message job is left running.
        if (mediaRepository.findProgressingMedia(userId) != null) {
            requirementsMessageJob?.cancel()
            requirementsMessageJob = null

            // Met requirements only cancel the old message.
            if (notMetRequirements != 0) {
                requirementsMessageJob = coroutineScope.launch {
                    stateEvents.emit(RequirementsMessageEvent(notMetRequirements))
                }
            }
        }
    }

    /**
     * Once the manager stops waiting and is not paused, completed media are checked for changed
     * content. A refresh follows either way.
     */
    override fun onWaitingForRequirementsChanged(downloadManager: DownloadManager, waitingForRequirements: Boolean) {
        if (LoggerHolder.logger != null) {
            TvingLog.d(
                "TvingDownloadManager",
                "onWaitingForRequirementsChanged() called with: downloadManager = $downloadManager, waitingForRequirements = $waitingForRequirements",
                3
            )
        }

        if (!waitingForRequirements && !downloadManager.downloadsPaused) {
            checkDownloadInfosChanged()
        }

        refresh()
    }

    /**
     * Finishes a removal. For a main download: a media id queued for data removal has its row and
     * images deleted and RemovedState emitted, while a FAILED row emits Failed again. Afterwards
     * the removing state ends once no download is left in STATE_REMOVING, and the next queued
     * media is looked for.
     */
    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        val request = download.request
        if (LoggerHolder.logger != null) {
            TvingLog.d(
                "TvingDownloadManager",
                "onDownloadRemoved() called with: downloadManager = $downloadManager, download = ${request.id}",
                3
            )
        }

        val mainDownloadId = getMainDownloadId(download)
        // Extras share the main row, so only a main download's removal touches it.
        if (request.id == getMainDownloadId(download)) {
            val media = mediaRepository.findByDownloadId(mainDownloadId)
            if (media != null) {
                // Taking the id out here means each removal deletes the row once.
                if (dataRemovalIds.contains(media.mediaId)) {
                    dataRemovalIds.remove(media.mediaId)
                    mediaRepository.deleteByDownloadId(getMainDownloadId(download))
                    removeImages(media.mediaId)
                    emitStateChanged(StateChangedEvent(media.mediaId, media.mediaCode, media.contentName, RemovedState))
                } else if (media.state == MediaState.FAILED) {
                    // A failed media whose download was removed keeps its row, so Failed is
                    // emitted again to show it.
                    emitStateChanged(
                        StateChangedEvent(
                            media.mediaId,
                            media.mediaCode,
                            media.contentName,
                            Failed(DownloadUtils.progressPercent(downloadManager, media.downloadId))
                        )
                    )
                }
            }
        }

        // The STATE_REMOVING scan runs only while a removal is being tracked.
        if (isRemoving.value && !hasRemovingDownload()) {
            removingState.update { false }
            emitEvent(RemovingFinishedEvent)
        }

        // Runs for main and extra removals alike.
        updateNext()
        refresh()
    }

    /**
     * A cold flow with a single emission; errors from checkDownloadInfo reach the collector.
     */
    fun check(mediaCode: String): Flow<DownloadInfo2> {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "check() called with: mediaCode = $mediaCode", 3)
        }

        return flow {
            emit(checkDownloadInfo(mediaCode))
        }
    }

    /**
     * Checks completed media one after another on IO. Connectivity is checked once, before
     * launching.
     */
    fun checkDownloadInfosChanged() {
        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "checkDownloadInfoChanged() called", 3)

        // Offline, nothing is launched and no media is checked.
        if (!networkMonitor.isConnected()) return

        coroutineScope.launch(dispatchers.io) {
            mediaRepository.findCompletedMedia(userId).forEach {
                checkDownloadInfoChanged(it.mediaCode)
            }
        }
    }

    /** A click on the download overlay: paused downloads resume, running ones pause. */
    fun handleOverlayClick() {
        if (pausedState.value) requestResumeForegroundDownloads() else pause()
    }

    /**
     * True only when there is no pending job and no waiter for onIdle.
     */
    fun isIdle(): Boolean = pendingJob == null && idleContinuation == null

    /**
     * Example: with the Wi-Fi-only setting on and a cellular connection, this is false. With the
     * setting off, only the manager's unmetered-network bit decides.
     */
    fun isNetworkAllowed(): Boolean {
        return (!settingsRepository.useOnlyWifi.value || networkMonitor.networkType() == NetworkType.WIFI) &&
            (downloadManager.notMetRequirements and Requirements.NETWORK_UNMETERED) == 0
    }

    /**
     * Collects the Wi-Fi-only setting for the life of the scope. Each value replaces the manager's
     * requirements: an unmetered network when the setting is on, any network otherwise.
     */
    fun collectDownloadNetworkSetting() {
        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "collectDownloadNetworkSetting() called", 3)

        coroutineScope.launch {
            settingsRepository.useOnlyWifi.collect { wifiOnly ->
                downloadManager.requirements = if (wifiOnly) UNMETERED_NETWORK_REQUIREMENTS else NETWORK_REQUIREMENTS
            }
        }
    }

    /**
     * On IO, builds an offline license helper for the license URL. It releases the old key set,
     * ignoring any failure, and downloads a license for the format, returning its key set bytes as
     * ResourceSuccess. The helper is released in every case, and any exception becomes a
     * ResourceError.
     */
    suspend fun downloadWidevineLicense(
        drmOptions: DrmOptions,
        dataSourceFactory: DataSource.Factory,
        firstFoundDrmFormat: Format,
        oldKeySetId: ByteArray?
    ): Resource {
        val oldKeySetIdText = keySetIdToString(oldKeySetId)
        if (LoggerHolder.logger != null) {
            TvingLog.d(
                "TvingDownloadManager",
                "downloadWidevineLicense() called with: drmOptions = $drmOptions, dataSourceFactory = $dataSourceFactory, firstFoundDrmFormat = $firstFoundDrmFormat, oldKeySetId = $oldKeySetIdText",
                3
            )
        }

        // License requests block, so they run off the main thread.
        return withContext(dispatchers.io) {
            try {
                val licenseHelper = OfflineLicenseHelper.newWidevineInstance(
                    drmOptions.licenseUrl.orEmpty(),
                    false,
                    dataSourceFactory,
                    null,
                    DrmSessionEventListener.EventDispatcher()
                )
                try {
                    if (oldKeySetId != null) {
                        // A failed release of the old key set never blocks fetching the new one.
                        runCatching { licenseHelper.releaseLicense(oldKeySetId) }
                    }
                    // The returned key set id is what startDownload or prepareRenew attaches to
                    // the request for offline playback.
                    ResourceSuccess(licenseHelper.downloadLicense(firstFoundDrmFormat))
                } finally {
                    // Runs whether the license download succeeds or throws.
                    licenseHelper.release()
                }
            } catch (e: Exception) {
                ResourceError(e)
            }
        }
    }

    /**
     * Launching lets callers on any thread emit without suspending; emit itself waits for every
     * collector.
     */
    fun emitEvent(event: DownloadEvent) {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "emitEvent() called with: event = $event", 3)
        }

        // Runs on the scope's main dispatcher.
        coroutineScope.launch {
            stateEvents.emit(event)
        }
    }

    /**
     * Every emission goes out on events. DownloadingState, which the progress loop sends each
     * second, skips the recount because it never changes the count.
     */
    fun emitStateChanged(event: StateChangedEvent) {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "emitStateChanged() called with: event = $event", 3)
        }

        emitEvent(event)
        // Only non-progress states can move a media into or out of the progressing count.
        if (event.state !is DownloadingState) {
            updateProgressingCount()
        }
    }

    /**
     * Queues a media. Something counts as progressing when the manager or its row says it is
     * downloading and the manager is unpaused; if that is this same media, the call returns. With
     * nothing progressing, the user's progressing rows are reset. The row becomes QUEUED with
     * queuedAt now, and WaitingState or a stopped DownloadingState is emitted. The manager is then
     * resumed and the next-signal sent.
     */
    fun enqueueDownload(media: DownloadMedia) {
        LoggerHolder.logger?.log("TvingDownloadManager", "enqueueDownload() called with: media = $media", false)

        val now = System.currentTimeMillis()
        val progressing = DownloadUtils.findProgressing(mediaRepository, userId, downloadManager.currentDownloads)
        // (progressing != null && isDownloading) || row DOWNLOADING, and the whole of that only
        // while unpaused.
        val isProgressing = (progressing != null && progressing.isDownloading || progressing?.media?.state == MediaState.DOWNLOADING) &&
            !downloadManager.downloadsPaused
        DebugLog.d("TvingDownloadManager", "Progressing: $isProgressing $progressing")

        // Queueing the media that is already running would only reset its state.
        if (isProgressing && progressing!!.media.mediaId == media.mediaId) {
            LoggerHolder.logger?.warn("TvingDownloadManager", "Requested download is already progressing", false)
            return
        }

        // Resetting clears stale progressing rows so the next-signal collector is not blocked by
        // them.
        if (!isProgressing) {
            mediaRepository.resetProgressing(userId)
        }

        media.state = MediaState.QUEUED
        media.downloadResolution = media.downloadResolution
        media.updatedAt = now
        media.queuedAt = now
        media.startedAt = if (!isProgressing) 0L else now
        mediaRepository.update(media)
        DebugLog.d("TvingDownloadManager", "Updated media: $media")

        // Example: no bytes and 0% emit WaitingState with the paused flag; 30% emits
        // DownloadingState(30, bytes, true).
        val percent = DownloadUtils.percentDownloaded(downloadManager, media.downloadId).roundToInt()
        val bytes = DownloadUtils.bytesDownloaded(downloadManager, media.downloadId)
        emitStateChanged(
            StateChangedEvent(
                media.mediaId,
                media.mediaCode,
                media.contentName,
                if (percent <= 0 && bytes <= 0L) WaitingState(downloadManager.downloadsPaused) else DownloadingState(percent, bytes, true)
            )
        )

        // Lifts any pause so the queued media can start once the next-signal collector reaches it.
        downloadManager.resumeDownloads()
        updateNext()
    }

    /**
     * Compares normalized stored and fresh URLs, only when the manager already has a Download for
     * the media. A different path stops the download with reason 1000, which fails the media as
     * ContentChanged and removes its downloads. Returns true so the caller stops.
     */
    fun failIfContentChanged(resource: ResourceSuccess, media: DownloadMedia): Boolean {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "failIfContentChanged() called with: resource = $resource, media = $media", 3)
        }

        // Example: two URLs differing only in host or query normalize equally and count as
        // unchanged.
        if (downloadManager.downloadIndex.getDownload(media.downloadId) != null &&
            normalizeUrl(media.contentUrl) != normalizeUrl((resource.data as DownloadInfo2).downloadUrl)
        ) {
            stopDownload(1000, media.downloadId)
            return true
        }
        return false
    }

    /**
     * Fails the user's media for this code with the throwable's text and reason Unknown. Unknown
     * codes are ignored.
     */
    fun failWithError(resource: ResourceError, mediaCode: String) {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "failWithError() called with: resource = $resource, mediaCode = $mediaCode", 3)
        }

        val media = mediaRepository.findMedia(userId, mediaCode)
        if (media != null) {
            val exception = resource.throwable
            updateAsFailed(media.downloadId, exception.toString(), UnknownReason)
            LoggerHolder.logger?.handleThrowable("TvingDownloadManager", exception, true)
        }
    }

    /**
     * Background means the process lifecycle is below STARTED. Power save, the notification
     * channel state and background restriction are read fresh on each call.
     */
    fun getRestrictionState(): RestrictionState {
        val activityManager = context.getSystemService("activity") as ActivityManager
        val powerManager = context.getSystemService("power") as PowerManager
        // Field order: background, power save, channel enabled, background restricted.
        return RestrictionState(
            ProcessLifecycleOwner.get().lifecycle.currentState < Lifecycle.State.STARTED,
            powerManager.isPowerSaveMode,
            downloadNotifier.isChannelEnabled,
            activityManager.isBackgroundRestricted
        )
    }

    /**
     * Example: media id 15 gives the directory images/15 under the app's files directory.
     */
    fun getImageDirectory(mediaId: Long): File {
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "getImageDirectory() called with: mediaId = $mediaId", 3)
        }

        val imageDirectory = File(File(context.filesDir, "images"), mediaId.toString())
        if (LoggerHolder.logger != null) {
            TvingLog.d("TvingDownloadManager", "Image directory: ${imageDirectory.absolutePath}", 3)
        }
        // Created on demand, so callers can write files into it at once.
        if (!imageDirectory.exists()) imageDirectory.mkdirs()
        return imageDirectory
    }

    companion object {
        /**
         * Used when the Wi-Fi-only setting is off.
         */
        @JvmField val NETWORK_REQUIREMENTS = Requirements(Requirements.NETWORK)
        val UNMETERED_NETWORK_REQUIREMENTS = Requirements(Requirements.NETWORK_UNMETERED)

        /**
         * For each period, collects every audio and text track across all renderers and adds an
         * override for each. Video is capped at videoResolution in height with unlimited width,
         * viewport limits are cleared and the highest supported bitrate is forced. Example: 1080
         * allows video up to 1080 in height and picks the highest bitrate within that.
         */
        fun buildTrackSelectorParameters(helper: DownloadHelper, videoResolution: Int): DefaultTrackSelector.Parameters {
            val overrides = ArrayList<TrackSelectionOverride>()
            val periodCount = helper.periodCount
            // Periods are scanned in order, and the overrides of all periods go into one list.
            for (periodIndex in 0 until periodCount) {
                if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "Period index: $periodIndex", 3)

                val audioTracks = ArrayList<AudioTrackSelection>()
                val textTracks = ArrayList<TextTrackSelection>()
                val mappedTrackInfo = helper.getMappedTrackInfo(periodIndex)
                for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                    val rendererMessage = "  Renderer index: $rendererIndex Type: ${mappedTrackInfo.getRendererType(rendererIndex)}"
                    if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", rendererMessage, 3)

                    val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                    for (groupIndex in 0 until trackGroups.length) {
                        val group = trackGroups.get(groupIndex)
                        val groupMessage = "    Group index: $groupIndex Type: ${group.type}"
                        if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", groupMessage, 3)

                        for (trackIndex in 0 until group.length) {
                            val format = group.getFormat(trackIndex)
                            val language = format.language
                            // Tracks whose MIME type maps to neither audio nor text get no
                            // override.
                            val trackType = MimeTypes.getTrackType(format.sampleMimeType)
                            DebugLog.v("      Track index: $trackIndex Type: $trackType")
                            DebugLog.v("        Format: $format")
                            DebugLog.v("          DRM: ${format.drmInitData?.schemeType}")
                            if (trackType == C.TRACK_TYPE_AUDIO) {
                                audioTracks.add(AudioTrackSelection(group, trackIndex, language, format.channelCount))
                            } else if (trackType == C.TRACK_TYPE_TEXT) {
                                textTracks.add(TextTrackSelection(group, trackIndex, language))
                            }
                        }
                    }
                }

                // Audio overrides come before text overrides within each period.
                val periodOverrides = ArrayList<TrackSelectionOverride>()
                if (audioTracks.isNotEmpty()) {
                    val message = "Audio track selected: " + audioTracks.joinToString()
                    if (LoggerHolder.logger != null) TvingLog.i("TvingDownloadManager", message, 3)
                    for (track in audioTracks) {
                        periodOverrides.add(TrackSelectionOverride(track.group, track.trackIndex))
                    }
                } else if (LoggerHolder.logger != null) {
                    TvingLog.w("TvingDownloadManager", "Audio track not selected", 3)
                }
                if (textTracks.isNotEmpty()) {
                    val message = "Text track selected: " + textTracks.joinToString()
                    if (LoggerHolder.logger != null) TvingLog.i("TvingDownloadManager", message, 3)
                    for (track in textTracks) {
                        periodOverrides.add(TrackSelectionOverride(track.group, track.trackIndex))
                    }
                } else if (LoggerHolder.logger != null) {
                    TvingLog.w("TvingDownloadManager", "Text track not selected", 3)
                }
                overrides.addAll(periodOverrides)
            }
            if (overrides.isEmpty() && LoggerHolder.logger != null) {
                TvingLog.w("TvingDownloadManager", "No track overrides", 3)
            }

            // Starts from the helper's default download parameters, so unset options keep their
            // defaults.
            val builder = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS.buildUpon()
            // Only height is limited; width stays unbounded.
            builder.setMaxVideoSize(Int.MAX_VALUE, videoResolution)
            builder.clearViewportSizeConstraints()
            // Within the size cap the highest bitrate is picked, not an adaptive mix.
            builder.setForceHighestSupportedBitrate(true)
            for (override in overrides) {
                builder.addOverride(override)
            }
            return builder.build()
        }

        /**
         * Example: max 1080 with 720 requested returns true; 1080 requested against max 720
         * returns false.
         */
        fun hasQualityPermission(downloadInfo: DownloadInfo2, videoResolution: Int): Boolean {
            if (videoResolution <= downloadInfo.maxResolution) return true
            if (LoggerHolder.logger != null) {
                TvingLog.w("TvingDownloadManager", "No permission to download for quality $videoResolution", 3)
            }
            return false
        }

        @OptIn(ExperimentalStdlibApi::class)
        fun keySetIdToString(keySetId: ByteArray?): String {
            // Hex text of up to 8 characters is returned whole; longer text keeps 4 characters at
            // each end around an ellipsis. Example: "a1b2c3d4e5f6" gives "a1b2…e5f6". Null gives
            // an empty string.
            if (keySetId != null) {
                val text = keySetId.toHexString()
                if (text.length <= 8) return text
                return text.take(4) + "\u2026" + text.takeLast(4)
            }
            return ""
        }

        /**
         * Builds cookies for the domain of the download URL and hands them to the given headers
         * manager's cookie store.
         */
        fun setCookie(headersManager: HeadersManager, downloadInfo: DownloadInfo2) {
            if (LoggerHolder.logger != null) {
                TvingLog.d(
                    "TvingDownloadManager",
                    "setCookie() called with: headersManager = $headersManager, downloadInfo = $downloadInfo",
                    3
                )
            }

            val domain = CookieUtils.domainOf(downloadInfo.downloadUrl)
            // The download's cookie is its watermark: the key names it, the watermark is its value.
            val cookieInfo = downloadInfo.watermarkOptions
            // Without watermark options both key and value are passed as null.
            headersManager.cookieStore.setCookies(CookieUtils.createCookies(domain, cookieInfo?.key, cookieInfo?.watermark))
        }

        /**
         * Replaces the scheme and authority with fixed values and drops the query, so only the
         * path and any fragment tell two URLs apart.
         */
        fun normalizeUrl(url: String?): String {
            return Uri.parse(url).buildUpon().scheme("https").authority("streaming.example").clearQuery().build().toString()
        }

        /**
         * No else branch: the when compiles only while these four cases cover FailureReason.
         */
        fun failureReasonName(reason: FailureReason): String = when (reason) {
            ContentChangedReason -> "ContentChanged"
            LowStorageReason -> "LowStorage"
            NoPermissionReason -> "NoPermission"
            UnknownReason -> "Unknown"
        }

        /**
         * Scans periods, renderers, groups and tracks in order and returns the first format
         * carrying DRM init data. Null means clear content, which is then downloaded without a
         * license.
         */
        fun findFirstDrmFormat(helper: DownloadHelper): Format? {
            val periodCount = helper.periodCount
            for (periodIndex in 0 until periodCount) {
                if (LoggerHolder.logger != null) TvingLog.d("TvingDownloadManager", "Period index: $periodIndex", 3)

                val mappedTrackInfo = helper.getMappedTrackInfo(periodIndex)
                for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                    val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                    for (groupIndex in 0 until trackGroups.length) {
                        val group = trackGroups.get(groupIndex)
                        for (trackIndex in 0 until group.length) {
                            val format = group.getFormat(trackIndex)
                            // The first match ends the scan; later DRM formats are ignored.
                            if (format.drmInitData != null) return format
                        }
                    }
                }
            }
            return null
        }

        // The request data holds the main download id prefixed with "v1@"
        fun getMainDownloadId(download: Download): String {
            // Decodes the data as UTF-8 and drops the prefix; data without it is returned
            // unchanged. Example: "v1@7:E1" gives "7:E1", both for the main download and for its
            // extras.
            return String(download.request.data, Charsets.UTF_8).removePrefix("v1@")
        }
    }
}

/** The download info of a stored media, for the notifications and cookies that take one: the reverse of [toDownloadMedia]. */
fun DownloadMedia.toDownloadInfo(): DownloadInfo2 {
    // Rebuilds download info from the stored row. maxResolution takes the stored download
    // resolution. DRM options exist only when a license URL is stored, with blank headers filling
    // missing ones. Watermark options need both key and data. Subtitle and rating info are not
    // stored and come back empty or null.
    val licenseUrl = drmLicenseUrl
    val key = watermarkKey
    val data = watermarkData
    return DownloadInfo2(
        mediaCode = mediaCode,
        // Media codes starting with "M" are movies, as the media info repository reads them.
        vodType = if (mediaCode.startsWith("M")) MovieType.MOVIE else EpisodeRoute.EPISODE,
        contentName = contentName ?: "",
        frequency = sequence,
        duration = duration,
        contentGradeCode = contentGradeCode ?: "",
        programGradeCode = programGradeCode ?: "",
        programCode = programCode,
        programName = programName,
        channelCode = channelCode,
        channelName = channelName,
        categoryCode = categoryCode,
        categoryName = categoryName,
        contentType = mediaType ?: "",
        audioCode = audioCode,
        qualityCode = qualityCode,
        broadcastDate = broadcastDate,
        expiresOn = expiresOn,
        totalSize = totalSize,
        maxResolution = downloadResolution,
        downloadUrl = contentUrl ?: "",
        hasMultiAudios = hasMultiAudios,
        programImageUrl = programPosterImage,
        contentImageUrl = contentPosterImage,
        localProgramImageUrl = localProgramPosterImage,
        localContentImageUrl = localContentPosterImage,
        prodId = prodId ?: "",
        authType = authType ?: "",
        chargeType = chargeType ?: "",
        isMigrated = isMigrated,
        drmOptions = if (licenseUrl != null) DrmOptions(licenseUrl, drmHeaderKey ?: "", drmHeaderValue ?: "") else null,
        watermarkOptions = if (key != null && data != null) WatermarkOptions(key, data) else null,
        subtitleInfo = emptyList(),
        ratingInfo = null,
    )
}
