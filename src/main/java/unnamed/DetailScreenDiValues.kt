// The values SwitchingProvider hands the detail screens' view models (cases 3, 14, 38, 40, 42, 67), each
// typed by what its receivers declare.
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import com.ralromex.core.data.remote.source.model.vod.VodClipResponse
import com.ralromex.core.data.remote.source.model.vod.VodRecommendSimilarResponse
import com.ralromex.core.data.remote.source.model.vod.VodShortsResponse
import com.ralromex.core.data.remote.source.vod.VodRemoteDataSource as VodRemoteSource

/**
 * The signed-in user's stored login values (CoreComponent.userStateReader, SwitchingProvider case 38),
 * as the player and web view models' event tracker: their events go to the older screens' analytics.
 */
class UserStateReader(@JvmField val loginInfo: LoginInfoReader) : EventTracker {
    override fun trackEvent(category: String?, action: String?, label: String?, value: String?, extra: String?) {
        // The analytics hit carries category, action and label; value and extra are appended to the label.
        val fullLabel = listOfNotNull(label, value?.takeIf { it.isNotEmpty() }, extra?.takeIf { it.isNotEmpty() }).joinToString("_")
        net.cj.cjhv.gs.tving.analytics.EventTracker.sendEvent(category.orEmpty(), action.orEmpty(), fullLabel)
    }

    /** As the sports page's session store (SportsWebViewModel, SwitchingProvider case 67): the headers a web page is loaded with. */
    fun buildWebHeaders(): HashMap<String, String> = webSessionHeaders(loginInfo.preferences)

    /** The web view settings of a session page, as SessionStore.applySettings (the user agent stays the web view's default). */
    fun applySettings(webSettings: android.webkit.WebSettings) {
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.cacheMode = android.webkit.WebSettings.LOAD_DEFAULT
        webSettings.loadWithOverviewMode = true
        webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.mediaPlaybackRequiresUserGesture = false
    }

    /**
     * As SessionStore.normalizeAppUrl: the app's own web host would be moved to the configured web
     * authority; the app configures none (blank, as SessionStore's), so the URL passes unchanged.
     */
    fun normalizeAppUrl(url: String): String {
        val authority = ""
        if (authority.isBlank() || url.isBlank()) return url
        val uri = runCatching { android.net.Uri.parse(url) }.getOrNull() ?: return url
        return uri.buildUpon().authority(authority).build().toString()
    }
}

/** The signed-in session's web headers (as SessionStore.buildWebHeaders), from the stored tokens and profile. */
internal fun webSessionHeaders(preferences: PreferenceStore): HashMap<String, String> {
    val tokens = Timer(preferences)
    return hashMapOf(
        "_tving_token" to SessionStore.urlEncode(tokens.tvingToken),
        "accessToken" to SessionStore.urlEncode(tokens.accessToken),
        "refreshToken" to SessionStore.urlEncode(tokens.refreshToken),
        "authToken" to tokens.authToken,
        "profileNo" to preferences.getString("PROFILE_NO", ""),
    )
}

/** A content's report, with the reason the user picked and the text the user wrote. */
data class ContentReportLog(val content: LogContent, val reason: String, val detail: String?)

/** Builds the share and report logs of a content from its codes (the first code given names the content). */
open class ContentLogFactory : MovieReportRepository {
    private fun content(
        channelCode: String?, programCode: String?, episodeCode: String?, movieCode: String?, clipCode: String?,
        title: String?, category: String?, genre: String?,
    ): LogContent {
        val typed = listOf("channel" to channelCode, "program" to programCode, "episode" to episodeCode, "movie" to movieCode, "clip" to clipCode)
            .firstOrNull { !it.second.isNullOrEmpty() }
        return LogContent(typed?.first, typed?.second, title, movieCode, category, genre)
    }

    override fun createShareLog(
        channelCode: String?, programCode: String?, episodeCode: String?, movieCode: String?, clipCode: String?,
        title: String?, category: String?, genre: String?,
    ): Result<Any> = runCatching {
        ShareLog(content(channelCode, programCode, episodeCode, movieCode, clipCode, title, category, genre), null)
    }

    override fun createReportLog(
        channelCode: String?, programCode: String?, episodeCode: String?, movieCode: String?, clipCode: String?,
        title: String?, category: String?, genre: String?, reason: String, detail: String?,
    ): Result<Any> = runCatching {
        ContentReportLog(content(channelCode, programCode, episodeCode, movieCode, clipCode, title, category, genre), reason, detail)
    }
}

/** The movie screen's share logs and the VOD player's session status (SwitchingProvider cases 40 and 42); the interval in seconds. */
class ProgressThrottler(@JvmField val intervalSeconds: Int) : ContentLogFactory(), SessionStatus

/** The movie screen's report logs (SwitchingProvider case 40). */
class DownloadQueue : ContentLogFactory(), SeasonRepository

/** The stored switches of the app's preferences (SwitchingProvider cases 40 and 42 build it with kind 1). */
class ConfigLoader(@JvmField val preferences: PreferenceStore, @JvmField val kind: Int) {
    fun isOn(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun setOn(key: String, value: Boolean) = preferences.put(key, value)

    /** The stored switch now and after each change of it. */
    fun changes(key: String, default: Boolean): Flow<Boolean> = callbackFlow {
        val shared = preferences.preferences
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key) trySend(isOn(key, default))
        }
        trySend(isOn(key, default))
        shared.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { shared.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}

/**
 * The movie screen's first-view guide flags and the VOD player's fan switch, in the stored preferences
 * (the fan alert of a content kind is the PREF_FAN_<kind> switch the settings screens keep).
 */
class DownloadPolicy(@JvmField val loader: ConfigLoader) : GuidePreference, ContentPreferenceStore {
    override fun isShown(type: GuideContentType): Result<Boolean> = runCatching { loader.isOn("PREF_GUIDE_" + type.name, false) }

    override fun setShown(type: GuideContentType) = loader.setOn("PREF_GUIDE_" + type.name, true)

    override val changes: Flow<Boolean> get() = loader.changes("PREF_FAN_" + ContentKind.VOD.name, false)

    override suspend fun isEnabled(type: ContentKind): Result<Boolean> = runCatching { loader.isOn("PREF_FAN_" + type.name, false) }
}

/** Whether a grade needs the adult check before the VOD plays: the over-nineteen grade does (CoreComponent.downloadScheduler). */
class DownloadScheduler : AuthGateRepository {
    override fun isRestrictedGrade(gradeCode: String?): Boolean = gradeCode != null && isAdultCode(gradeCode)
}

/** The image host that relative image paths of the movie screen are joined to, from the server settings (CoreComponent.storageMonitor). */
class StorageMonitor(@JvmField val serverConfig: ServerConfig) : ScheduleConfigSource {
    override fun getConfig(): String = serverConfig.getImageBaseUrl()
}

/** The VOD lists (shorts, clips, similar programs) of the VOD remote source, run on the I/O dispatcher (SwitchingProvider case 42). */
class ServiceFactory(@JvmField val dispatchers: DispatcherProvider, @JvmField val source: VodRemoteSource) {
    suspend fun shorts(programCode: String, pageNo: Int, pageSize: Int, screenCode: String, osCode: String): Result<VodShortsResponse> =
        withContext(dispatchers.io) { runCatching { source.fetchShortsList(programCode, pageNo, pageSize, screenCode, osCode) } }

    suspend fun clips(programCode: String, pageNo: Int, pageSize: Int, pagingCode: String): Result<VodClipResponse> =
        withContext(dispatchers.io) { runCatching { source.fetchClipList(programCode, pageNo, pageSize, pagingCode) } }

    suspend fun similar(programCode: String, pageSize: Int, apiKey: String, screenCode: String, osCode: String): Result<VodRecommendSimilarResponse> =
        withContext(dispatchers.io) { runCatching { source.fetchRecommendSimilarList(programCode, pageSize, apiKey, screenCode, osCode) } }
}

/** The VOD player's list loader over the VOD lists (its clips page by page, by the paging code of the page before). */
class VodLoader(@JvmField val factory: ServiceFactory) : AdultCheckFlow {
    suspend fun loadClips(programCode: String, pageNo: Int, pagingCode: String): Result<VodClipResponse> =
        factory.clips(programCode, pageNo, 20, pagingCode)
}

/**
 * The content (home band) API with the request context (CoreComponent.contentApiRepository): what the
 * main, search and shopping screens' content loaders and the web view models' service holder are built over.
 */
class ApiRepository {
    lateinit var remote: HomeRemoteDataSourceImpl
    lateinit var requestContext: StoreHolder

    /** The account API form (SwitchingProvider case 63): the API holder, the dispatchers and the network state. */
    @JvmField var serviceHolder: ApiServiceHolder? = null
    @JvmField var dispatcherProvider: DispatcherProvider? = null
    @JvmField var networkStateProvider: NetworkStateProvider? = null

    constructor(remote: HomeRemoteDataSourceImpl, requestContext: StoreHolder) {
        this.remote = remote
        this.requestContext = requestContext
    }

    constructor(serviceHolder: ApiServiceHolder, dispatcherProvider: DispatcherProvider, networkStateProvider: NetworkStateProvider) {
        this.serviceHolder = serviceHolder
        this.dispatcherProvider = dispatcherProvider
        this.networkStateProvider = networkStateProvider
    }
}

/** The main screen's menu configuration over the content API (SwitchingProvider cases 25 and 53). */
class SelectionFormatter(@JvmField val repository: ApiRepository) : MenuConfig()

/** The shopping screen's order list loader over the content API (SwitchingProvider case 53). */
class OrderLoader(@JvmField val repository: ApiRepository)

/** The shopping screen's order mapper over the content API (SwitchingProvider case 53). */
class OrderMapper(@JvmField val repository: ApiRepository)

/** The media URL resolver's addresses: the service addresses and app identity it builds media URLs from (SwitchingProvider case 38). */
class MediaUrlBuilder(@JvmField val serviceCaller: CheckWhiteListUseCase)

/**
 * The app's HTTP client as the start, main and player meta-info view models take it (SwitchingProvider
 * cases 20 and 46, the view-model component's requestBuilder()). Not the kotlin-reflect copy of the same
 * name in RequestBuilder.java, which leaves the build as a library copy.
 */
class HttpRequestBuilder(@JvmField val httpClientHolder: HttpClientHolder) : IdentifierSource {
    /** The start screen's identifier (its downloadGate slot): the device id, read with the application context. */
    override fun get(): Result<String> = runCatching { DeviceInfo(net.cj.cjhv.gs.tving.CNApplication.getAppContext()).getDeviceId() }
}
