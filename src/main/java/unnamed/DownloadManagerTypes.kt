// The download manager's collaborators and the values it passes around (DownloadManagerImpl).
package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.WritableDownloadIndex
import androidx.media3.exoplayer.scheduler.Requirements
import java.io.File
import java.io.IOException
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The download side's data (ProviderFactory3 case 38, bound as the download repository): the media3 download manager
 * with its index, the download DAO, the file manager, the network, the player event log and the dispatchers. The
 * manager reads the stored media rows, the download settings, the network monitor and the dispatchers from it.
 */
class DownloadManagerParams(
    val downloadManager: DownloadManager,
    val downloadIndex: WritableDownloadIndex,
    val downloadDao: HttpDataSourceImpl,
    val downloadFileManager: DeviceCapabilities,
    val networkStatus: NetworkStatus,
    val eventLogger: PlayerEventLogger,
    val dispatcherProvider: DispatcherProvider,
) {
    val mediaRepository: DownloadMediaRepository = DownloadMediaDao(downloadDao)
    val settingsRepository: DownloadSettings = DownloadSettings(downloadFileManager.context)

    /** The settings screen writes through its own DownloadSettings: follow the stored values so the manager sees them at once. */
    private val settingsListener = android.content.SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        when (key) {
            "key_key_use_only_wifi" -> settingsRepository.useOnlyWifi.value = prefs.getInt(key, 1) == 1
            "key_download_quality" -> settingsRepository.downloadQuality.value =
                if (prefs.getInt(key, 1) == 2) AlternateDownloadQuality else DefaultDownloadQuality
        }
    }.also { settingsRepository.preferences.registerOnSharedPreferenceChangeListener(it) }
    val networkMonitor: DownloadNetworkMonitor = object : DownloadNetworkMonitor {
        override fun isConnected(): Boolean = networkStatus.isConnected()

        override fun networkType(): NetworkType {
            val connectivity = downloadFileManager.context.getSystemService(android.net.ConnectivityManager::class.java)
                ?: return NetworkType.UNDEFINED
            val capabilities = connectivity.activeNetwork?.let { connectivity.getNetworkCapabilities(it) }
                ?: return NetworkType.NOCONNECTION
            return when {
                capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.WIFI
                capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
                else -> NetworkType.UNDEFINED
            }
        }
    }
    val dispatchers: TvingDispatchers = TvingDispatchers(dispatcherProvider.io, dispatcherProvider.main)
}

/**
 * What the download manager plays through (ProviderFactory3 case 60, bound as the playback session factory): the
 * application scope, the download info of a media and the DRM licences. The signed-in account is the one the app's
 * preferences hold; the media's images are fetched over HTTP in the application scope's I/O.
 */
class DownloadServiceDeps(
    val applicationScope: CoroutineScope,
    val mediaInfoRepository: MediaInfoRepository,
    val drmRepository: DrmRepository,
) {
    val accountRepository: AccountRepository = AccountRepository()
    val fileRepository: FileRepository = object : FileRepository {
        override fun storeToFile(url: String, file: File): Flow<Resource> = flow<Resource> {
            val result = runCatching {
                file.parentFile?.mkdirs()
                java.net.URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                file
            }
            emit(result.fold({ ResourceSuccess(it) }, { ResourceError(it) }))
        }.flowOn(kotlinx.coroutines.Dispatchers.IO)
    }
}

/** The downloads' media3 cache: a [SimpleCache] in the app's files, indexed in the database, kept until a download is removed. */
class CacheManager(context: android.content.Context, databaseProvider: androidx.media3.database.DatabaseProvider, val scope: kotlinx.coroutines.CoroutineScope) {
    val cache: androidx.media3.datasource.cache.Cache = androidx.media3.datasource.cache.SimpleCache(
        File(context.filesDir, "downloads"), androidx.media3.datasource.cache.NoOpCacheEvictor(), databaseProvider)
}

/** The download cache, the cookie stores of the media and licence requests, and the data sources. */
class DownloadStorageDeps(
    val cacheManager: CacheManager,
    val headersManager: HeadersManager,
    val licenseHeadersManager: HeadersManager,
    val dataSourceFactory: androidx.media3.datasource.DataSource.Factory,
    val offlineDataSourceFactory: androidx.media3.datasource.DataSource.Factory,
)

/** The download notifications and the failure reports. */
class DownloadNetworkDeps(val downloadNotifier: DownloadNotifier, val failureReporter: FailureReporter)

/** The completion log, the state holder and the optional analytics of finished and failed downloads. */
class DownloadSystemDeps(
    val statsReporter: PlaybackStatsReporter,
    val liveStatusRepository: LiveStatusRepository,
    val playbackAnalytics: PlaybackAnalytics,
    /** The completion log: the app component's analytics collector (over the log API). */
    val analyticsCollector: AnalyticsCollector,
) {
    val stateHolder: StateHolder = androidx.compose.runtime.mutableStateOf<Any?>(null)

    /** Finished and failed downloads go to the app's analytics destinations. */
    val analyticsHelper: AnalyticsCollectorHelper? = object : AnalyticsCollectorHelper {
        override fun onDownloadCompleted(content: DownloadContent) = playbackAnalytics.analyticsEventCollector.track(content)

        override fun onDownloadFailed(content: DownloadContent, reason: String) =
            playbackAnalytics.analyticsEventCollector.track(DownloadFailedEvent(content, reason))
    }
}

/** A download that failed, with the reason its failure report names. */
data class DownloadFailedEvent(val content: DownloadContent, val reason: String)

/** A source of download events (DownloadManagerImpl's events flow). */
interface DownloadEventSource

/** The stored download media rows (table download_media) of each user. */
interface DownloadMediaRepository {
    fun countProgressing(userNo: Long): Int
    fun findById(mediaId: Long): DownloadMedia?
    fun findByDownloadId(downloadId: String): DownloadMedia?
    fun loadByDownloadId(downloadId: String): DownloadMedia?
    fun findMedia(userNo: Long, mediaCode: String): DownloadMedia?
    fun findMediaForRemoval(userNo: Long, mediaCode: String): DownloadMedia?
    fun findProgressingMedia(userNo: Long): DownloadMedia?
    fun findNextQueuedMedia(userNo: Long): DownloadMedia?
    fun findCompletedMedia(userNo: Long): List<DownloadMedia>
    fun resetProgressing(userNo: Long)
    fun upsert(media: DownloadMedia): Long
    fun update(media: DownloadMedia)
    fun deleteByDownloadId(downloadId: String)
}

/** The kinds of network the app tells apart (the values of CNUtilNetwork.getNetworkType). */
enum class NetworkType { NOCONNECTION, WIFI, MOBILE, UNDEFINED }

/** Whether the device is online, and on which kind of network. */
interface DownloadNetworkMonitor {
    fun isConnected(): Boolean
    fun networkType(): NetworkType
}

/** The dispatchers of the download work: disk and network on [io], state and media3 on [main]. */
class TvingDispatchers(val io: CoroutineDispatcher, val main: CoroutineDispatcher)

/** Saves a remote file (a media's images) to local storage; the result is ResourceSuccess(File) or ResourceError. */
interface FileRepository {
    fun storeToFile(url: String, file: File): Flow<Resource>
}

/**
 * The cookies sent with the media or licence requests of downloads: a data source factory over
 * [upstream] (ProviderFactory3 cases 97/99) whose requests carry the cookies of their host.
 */
class HeadersManager(val upstream: androidx.media3.datasource.DataSource.Factory) : androidx.media3.datasource.DataSource.Factory {
    val cookieStore: CookieStore = java.net.CookieManager().cookieStore

    override fun createDataSource(): androidx.media3.datasource.DataSource =
        androidx.media3.datasource.ResolvingDataSource(upstream.createDataSource()) { dataSpec ->
            val cookies = cookieStore.get(URI(dataSpec.uri.toString()))
            if (cookies.isEmpty()) dataSpec
            else dataSpec.withAdditionalHeaders(mapOf("Cookie" to cookies.joinToString("; ") { "${it.name}=${it.value}" }))
        }
}

/** Reports why a download failed, in its own scope. */
interface FailureReporter {
    val scope: CoroutineScope
    suspend fun report(reason: FailureReason)
}

/** Analytics of finished and failed downloads. */
interface AnalyticsCollectorHelper {
    fun onDownloadCompleted(content: DownloadContent)
    fun onDownloadFailed(content: DownloadContent, reason: String)
}

/** The content of a download as its analytics events describe it. */
data class DownloadContent(
    val mediaCode: String,
    val programCode: String?,
    val title: String?,
    val episodeTitle: String?,
    val episodeNumber: Int,
    val channelName: String?,
    val genre: String?,
    val contentType: String?,
)

/** A row of download_media: the DAO code's Media2 (state as MediaState). */
typealias DownloadMedia = Media2

val DownloadMedia.isCompleted: Boolean get() = state == MediaState.COMPLETED

/** The licence period has passed (0 means no expiry). */
val DownloadMedia.isExpired: Boolean get() = expiresOn in 1 until System.currentTimeMillis()

/** The download holds offline DRM keys that its removal must release. */
val DownloadMedia.obtainKeys: Boolean get() = drmType.isNotEmpty()

/** Which image of a media a file holds. */
sealed interface DownloadImageType

object CoverImage : DownloadImageType

object PosterImage : DownloadImageType

/** An image of a stored media to save under the media's image directory. */
data class ImageStoreInfo(val mediaId: Long, val url: String, val type: DownloadImageType)

/** Wakes the loop that starts the next queued download. */
class UpdateSignal(val value: Int)

/** The requirements (network, storage…) that downloads are waiting for; null once all are met. */
data class RequirementsEvent(val notMetRequirements: List<Int>?) : DownloadEvent

/** Asks the screen to tell the user which requirements ([notMetRequirements], media3 flags) hold the downloads back. */
data class RequirementsMessageEvent(val notMetRequirements: Int) : DownloadEvent

/** Every removal the user asked for has finished. */
object RemovingFinishedEvent : DownloadEvent

/** A queued download that has not received data yet; [isPaused] when downloads are paused. */
data class WaitingState(val isPaused: Boolean) : DownloadState()

/** The device has no room left for the download. */
class InsufficientStorageException(message: String? = null) : IOException(message)

/** The download cache could not be written. */
class CacheWriteException(cause: Throwable? = null) : IOException(cause)

/** An audio track that the download keeps. */
data class AudioTrackSelection(val group: TrackGroup, val trackIndex: Int, val language: String?, val channelCount: Int)

/** A text track that the download keeps. */
data class TextTrackSelection(val group: TrackGroup, val trackIndex: Int, val language: String?)

/** The cookies of download requests. */
object CookieUtils {
    /** The host of [url], or "" when it has none. */
    fun domainOf(url: String?): String = runCatching { URI(url ?: "").host }.getOrNull() ?: ""

    /** One cookie [name]=[value] for [domain]; none when the name is missing. */
    fun createCookies(domain: String, name: String?, value: String?): List<HttpCookie> {
        if (name.isNullOrEmpty()) return emptyList()
        return listOf(HttpCookie(name, value ?: "").apply { this.domain = domain; path = "/" })
    }
}

/** Replaces the cookies of their domain in the store. */
fun CookieStore.setCookies(cookies: List<HttpCookie>) {
    for (cookie in cookies) add(URI("https", cookie.domain, "/", null), cookie)
}

/** The media that is downloading now, with the progress media3 reports for it. */
data class ProgressingDownload(
    val media: DownloadMedia,
    val isDownloading: Boolean,
    val percent: Float?,
    val bytes: Long?,
)

/** Reads the media3 downloads against the stored media rows. */
object DownloadUtils {
    fun percentDownloaded(downloadManager: DownloadManager, downloadId: String): Float =
        downloadManager.downloadIndex.getDownload(downloadId)?.percentDownloaded?.coerceAtLeast(0f) ?: 0f

    fun bytesDownloaded(downloadManager: DownloadManager, downloadId: String): Long =
        downloadManager.downloadIndex.getDownload(downloadId)?.bytesDownloaded ?: 0L

    /** The bytes a download has so far, the size its done or failed state shows. */
    fun progressPercent(downloadManager: DownloadManager, downloadId: String): Long =
        bytesDownloaded(downloadManager, downloadId)

    /** The stored media of the first running download, or else the user's progressing media. */
    fun findProgressing(repository: DownloadMediaRepository, userNo: Long, downloads: List<Download>): ProgressingDownload? {
        for (download in downloads) {
            val media = repository.findByDownloadId(download.request.id) ?: continue
            if (download.state == Download.STATE_DOWNLOADING) {
                return ProgressingDownload(media, true, download.percentDownloaded, download.bytesDownloaded)
            }
        }
        val media = repository.findProgressingMedia(userNo) ?: return null
        return ProgressingDownload(media, false, null, null)
    }

    /** The stored media of the first current download that has one. */
    fun findFirstMedia(repository: DownloadMediaRepository, downloads: List<Download>): DownloadMedia? =
        downloads.firstNotNullOfOrNull { repository.findByDownloadId(it.request.id) }

    /** The single requirement flags set in [notMetRequirements]. */
    fun unmetRequirements(notMetRequirements: Int): List<Int> =
        listOf(
            Requirements.NETWORK, Requirements.NETWORK_UNMETERED, Requirements.DEVICE_IDLE,
            Requirements.DEVICE_CHARGING, Requirements.DEVICE_STORAGE_NOT_LOW,
        ).filter { notMetRequirements and it != 0 }
}

/** The stored row of a media about to be downloaded, from its download info; timestamps and state are set by the manager. */
fun DownloadInfo2.toDownloadMedia(userNo: Long, downloadId: String): DownloadMedia = DownloadMedia().also {
    it.userNo = userNo
    it.mediaCode = mediaCode
    it.downloadId = downloadId
    it.mediaType = contentType
    it.contentName = contentName
    it.sequence = frequency
    it.duration = duration
    it.contentGradeCode = contentGradeCode
    it.programGradeCode = programGradeCode
    it.programCode = programCode.orEmpty()
    it.programName = programName.orEmpty()
    it.channelCode = channelCode.orEmpty()
    it.channelName = channelName.orEmpty()
    it.categoryCode = categoryCode.orEmpty()
    it.categoryName = categoryName.orEmpty()
    it.audioCode = audioCode.orEmpty()
    it.qualityCode = qualityCode.orEmpty()
    it.broadcastDate = broadcastDate.orEmpty()
    it.totalSize = totalSize
    it.contentUrl = downloadUrl
    it.hasMultiAudios = hasMultiAudios
    it.contentPosterImage = contentImageUrl.orEmpty()
    it.programPosterImage = programImageUrl.orEmpty()
    it.drmLicenseUrl = (drmOptions?.licenseUrl).orEmpty()
    it.drmHeaderKey = (drmOptions?.headerKey).orEmpty()
    it.drmHeaderValue = (drmOptions?.headerValue).orEmpty()
    it.prodId = prodId
    it.authType = authType
    it.chargeType = chargeType
    it.expiresOn = expiresOn
    it.isMigrated = isMigrated
    it.createdAt = System.currentTimeMillis()
}

/** Resumes [continuation] with the outcome of a DownloadHelper's preparation. */
class PrepareCallback(val continuation: CancellableContinuation<Resource>) : DownloadHelper.Callback {
    override fun onPrepared(helper: DownloadHelper, tracksInfoAvailable: Boolean) {
        if (continuation.isActive) continuation.resume(ResourceSuccess(helper))
    }

    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        if (continuation.isActive) continuation.resume(ResourceError(e))
    }
}

/** The video height a download of this quality asks for: the standard quality ("stream40") 720, the high one ("stream50") 1080. */
val DownloadQuality.videoResolution: Int
    get() = when (this) {
        DefaultDownloadQuality -> 720
        AlternateDownloadQuality -> 1080
    }

/** The episode title the download analytics send: the stored content name (download_media keeps no separate episode title). */
val DownloadMedia.episodeTitle: String get() = contentName

/** The download side's Widevine settings, added before the license request header is set. */
object DrmConfigurations {
    /** A download's tracks may carry their own keys, so the license session serves several keys at once. */
    fun configure(builder: MediaItem.DrmConfiguration.Builder): MediaItem.DrmConfiguration.Builder =
        builder.setMultiSession(true)
}

/** The stored download media rows over the download DAO's database (table download_media). */
class DownloadMediaDao(private val dao: HttpDataSourceImpl) : DownloadMediaRepository {
    private val db: androidx.room.RoomDatabase get() = dao.database

    override fun countProgressing(userNo: Long): Int = dao.countProgressing(userNo)

    override fun findById(mediaId: Long): DownloadMedia? = dao.findMedia(mediaId)

    override fun findByDownloadId(downloadId: String): DownloadMedia? =
        query("SELECT * FROM download_media WHERE download_id = ? LIMIT 1", downloadId).firstOrNull()

    override fun loadByDownloadId(downloadId: String): DownloadMedia? = findByDownloadId(downloadId)

    override fun findMedia(userNo: Long, mediaCode: String): DownloadMedia? = dao.findSearchMedia(userNo, mediaCode)

    override fun findMediaForRemoval(userNo: Long, mediaCode: String): DownloadMedia? = dao.findSearchMedia(userNo, mediaCode)

    override fun findProgressingMedia(userNo: Long): DownloadMedia? =
        query("SELECT * FROM download_media WHERE user_no = ? AND state = ? ORDER BY queue_order ASC LIMIT 1",
            userNo, MediaState.DOWNLOADING.value).firstOrNull()

    override fun findNextQueuedMedia(userNo: Long): DownloadMedia? =
        query("SELECT * FROM download_media WHERE user_no = ? AND state = ? ORDER BY queue_order ASC LIMIT 1",
            userNo, MediaState.QUEUED.value).firstOrNull()

    /** Every download of the user, newest first. */
    fun findUserMedia(userNo: Long): List<DownloadMedia> =
        query("SELECT * FROM download_media WHERE user_no = ? ORDER BY created_at DESC", userNo)

    override fun findCompletedMedia(userNo: Long): List<DownloadMedia> =
        query("SELECT * FROM download_media WHERE user_no = ? AND state = ? ORDER BY completed_at DESC", userNo, MediaState.COMPLETED.value)

    /** A download cut off while running (the app was stopped) waits in the queue again. */
    override fun resetProgressing(userNo: Long) {
        execute("UPDATE download_media SET state = ? WHERE user_no = ? AND state = ?", MediaState.QUEUED.value, userNo, MediaState.DOWNLOADING.value)
    }

    override fun upsert(media: DownloadMedia): Long {
        val values = columns(media)
        val names = (if (media.mediaId > 0) listOf("id") else emptyList()) + values.keys
        val args = (if (media.mediaId > 0) listOf<Any?>(media.mediaId) else emptyList()) + values.values
        val sql = "INSERT OR REPLACE INTO `download_media` (" + names.joinToString(",") { "`$it`" } + ") VALUES (" +
            names.joinToString(",") { "?" } + ")"
        db.assertNotSuspendingTransaction()
        val id = db.runInTransaction<Long> { db.compileStatement(sql).use { s -> bind(s, args); s.executeInsert() } }
        media.mediaId = id
        return id
    }

    override fun update(media: DownloadMedia) {
        val values = columns(media)
        execute("UPDATE download_media SET " + values.keys.joinToString(",") { "`$it` = ?" } + " WHERE id = ?",
            *(values.values.toList() + media.mediaId).toTypedArray())
    }

    override fun deleteByDownloadId(downloadId: String) {
        execute("DELETE FROM download_media WHERE download_id = ?", downloadId)
    }

    private fun columns(m: DownloadMedia): LinkedHashMap<String, Any?> = linkedMapOf(
        "user_no" to m.userNo, "media_code" to m.mediaCode, "download_id" to m.downloadId, "state" to m.state.value,
        "media_type" to m.mediaType, "content_name" to m.contentName, "sequence" to m.sequence, "duration" to m.duration,
        "content_grade_code" to m.contentGradeCode, "program_grade_code" to m.programGradeCode, "program_code" to m.programCode,
        "program_name" to m.programName, "channel_code" to m.channelCode, "channel_name" to m.channelName,
        "category_code" to m.categoryCode, "category_name" to m.categoryName, "audio_code" to m.audioCode,
        "quality_code" to m.qualityCode, "broadcast_date" to m.broadcastDate, "total_size" to m.totalSize,
        "download_resolution" to m.downloadResolution, "content_url" to m.contentUrl, "has_multi_audios" to m.hasMultiAudios,
        "content_poster_image" to m.contentPosterImage, "program_poster_image" to m.programPosterImage,
        "local_content_poster_image" to m.localContentPosterImage, "local_program_poster_image" to m.localProgramPosterImage,
        "drm_type" to m.drmType, "drm_license_url" to m.drmLicenseUrl, "drm_header_key" to m.drmHeaderKey,
        "drm_header_value" to m.drmHeaderValue, "watermark_key" to m.watermarkKey, "watermark_data" to m.watermarkData,
        "prod_id" to m.prodId, "auth_type" to m.authType, "charge_type" to m.chargeType, "expires_on" to m.expiresOn,
        "playing_position" to m.playingPosition, "created_at" to m.createdAt, "updated_at" to m.updatedAt,
        "queued_at" to m.queuedAt, "queue_order" to m.queuedOrder, "started_at" to m.startedAt, "completed_at" to m.completedAt,
        "fail_reason" to m.failReason, "is_migrated" to m.isMigrated, "use_external_subtitles" to m.useExternalSubtitles,
    )

    private fun query(sql: String, vararg args: Any?): List<DownloadMedia> {
        db.assertNotSuspendingTransaction()
        return db.query(sql, arrayOf(*args)).use { c ->
            val rows = ArrayList<DownloadMedia>()
            fun str(name: String) = c.getString(c.getColumnIndexOrThrow(name)) ?: ""
            fun long(name: String) = c.getLong(c.getColumnIndexOrThrow(name))
            while (c.moveToNext()) {
                rows += DownloadMedia(long("user_no"), str("media_code"), str("download_id"), MediaState.fromCode(long("state").toInt()),
                    str("media_type"), str("content_name"), long("sequence").toInt(), long("duration"), str("content_grade_code"),
                    str("program_grade_code"), str("program_code"), str("program_name"), str("channel_code"), str("channel_name"),
                    str("category_code"), str("category_name"), str("audio_code"), str("quality_code"), str("broadcast_date"),
                    long("total_size"), str("content_url"), long("has_multi_audios") != 0L, str("content_poster_image"),
                    str("program_poster_image"), str("drm_type"), str("drm_license_url"), str("drm_header_key"), str("drm_header_value"),
                    str("watermark_key"), str("watermark_data"), str("prod_id"), str("auth_type"), str("charge_type"), long("expires_on"),
                    long("playing_position"), long("created_at"), long("updated_at"), long("queued_at"), long("queue_order"),
                    long("is_migrated") != 0L).apply {
                    mediaId = long("id")
                    downloadResolution = long("download_resolution").toInt()
                    localContentPosterImage = str("local_content_poster_image")
                    localProgramPosterImage = str("local_program_poster_image")
                    startedAt = long("started_at")
                    completedAt = long("completed_at")
                    failReason = c.getString(c.getColumnIndexOrThrow("fail_reason"))
                    useExternalSubtitles = long("use_external_subtitles") != 0L
                }
            }
            rows
        }
    }

    private fun execute(sql: String, vararg args: Any?) {
        db.assertNotSuspendingTransaction()
        db.runInTransaction { db.compileStatement(sql).use { s -> bind(s, args.toList()); s.executeUpdateDelete() } }
    }

    private fun bind(s: androidx.sqlite.db.SupportSQLiteStatement, args: List<Any?>) = args.forEachIndexed { i, v ->
        when (v) {
            null -> s.bindNull(i + 1)
            is String -> s.bindString(i + 1, v)
            is Boolean -> s.bindLong(i + 1, if (v) 1 else 0)
            else -> s.bindLong(i + 1, (v as Number).toLong())
        }
    }
}
