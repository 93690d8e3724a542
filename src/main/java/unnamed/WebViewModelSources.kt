package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.view.DisplayCutout
import android.webkit.CookieManager
import androidx.core.graphics.Insets
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/** A preference store as an observer reads it (the DI builds it with tag 1 or 2). */
class PreferenceObserver(@JvmField val preferenceStore: PreferenceStore, @JvmField val kind: Int) {
    /** The store the values are written to. */
    val storage: PreferenceStore
        get() = preferenceStore

    /** What the observed store holds now: a snapshot of its values (AdRequestCoroutine 17 sends it at once and on each change). */
    fun currentValue(): Map<String, *> = preferenceStore.getPreferences()?.all?.toMap() ?: emptyMap<String, Any?>()
}

/** Sends the observer's current value into [scope] each time a preference changes (AdRequestCoroutine 17's listener). */
class PreferenceChangeSender(
    private val scope: kotlinx.coroutines.channels.ProducerScope<Any?>,
    private val observer: PreferenceObserver,
) : android.content.SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: android.content.SharedPreferences?, key: String?) {
        scope.trySend(observer.currentValue())
    }
}

/** The web view model's user preferences: the observer over the app's preference store. */
class PreferenceWatcher(@JvmField val local: PreferenceObserver)

/** The values the web view's pages read: cookies, login type, safe area and selected profile. */
class WebViewSettings {
    private val values = ConcurrentHashMap<String, String>()

    fun putAll(map: Map<String, String>) {
        values.putAll(map)
    }

    /** A null value removes the key, since the store holds no nulls. */
    fun put(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }
}

/** Writes the web view model's values into [WebViewSettings]. */
class ValueDelegate(private val settings: WebViewSettings) : RankingRepository {
    /** The media menu's (DI case 26): the search history store, with values of its own. */
    constructor(store: SearchHistoryStore) : this(WebViewSettings()) {
        searchHistoryStore = store
    }

    var searchHistoryStore: SearchHistoryStore? = null

    /** The favourites screen's (DI case 49): the download database, as kind 12. */
    constructor(downloadDao: HttpDataSourceImpl) : this(downloadDao as Any?, 12)

    /** The source a kind-tagged delegate reads (SwitchingProvider: kind 10 the API holder of the analytics screen (DI case 28, AnalyticsViewModel), kind 11 the download data source). */
    @JvmField var source: Any? = null
    @JvmField var kind: Int = 0

    constructor(source: Any?, kind: Int) : this(WebViewSettings()) {
        this.source = source
        this.kind = kind
    }

    /** Kind 13 (the start screen, DI case 20): the boot info, loaded by the boot config repository it is built over. */
    suspend fun loadBootInfo(): BootInfo = (source as AppBootConfigRepository).loadBootInfo()

    /** The catalogue screen's state, from [InitialScreenState] on. */
    val analyticsState = kotlinx.coroutines.flow.MutableStateFlow<AnalyticsLogState?>(InitialScreenState)

    /** AnalyticsViewModel's state source. */
    fun fetchAnalytics(): kotlinx.coroutines.flow.Flow<AnalyticsLogState?> = analyticsState

    /** As kind 11 (the movie screen's ranking, SwitchingProvider case 40): one page of the movies in [order] from the content detail API. */
    override suspend fun getRanking(page: Int, size: Int, order: String): Result<RankingResponse> = runCatching {
        val body = (source as DownloadDataSource).movies(page, size, order)
        RankingResponse(body.result.orEmpty().map { item ->
            val movie = item.movie
            RankingEntry(
                code = movie?.code ?: item.vodCode.orEmpty(),
                title = movie?.name?.ko ?: item.vodName?.ko.orEmpty(),
                imageUrl = movie?.image?.firstOrNull()?.url.orEmpty(),
                channel = null,
                rating = movie?.gradeCode ?: item.gradeCode,
                isLive = false,
                isOnly = movie?.platformOriginalYn.equals("Y", ignoreCase = true),
                isHot = false,
                isEnd = false,
                isExclusive = movie?.platformExclusiveYn.equals("Y", ignoreCase = true),
                isFree = movie?.freeYn.equals("Y", ignoreCase = true),
            )
        })
    }

    fun putAll(map: Map<String, String>) = settings.putAll(map)

    fun put(pair: Pair<String, String?>) = settings.put(pair.first, pair.second)
}

/** The cookies the web view holds for the service's web domain (where the login sets its token), by name. */
class WebCookieStore(private val cookieManager: CookieManager) {
    fun getAll(): Map<String, String> {
        val cookies = cookieManager.getCookie(ServiceDomain.M.baseUrl + "/") ?: return emptyMap()
        return cookies.split(";").mapNotNull { part ->
            val index = part.indexOf('=')
            if (index <= 0) null else part.substring(0, index).trim() to part.substring(index + 1).trim()
        }.toMap()
    }
}

/** The window's safe area as the web view screen last received it. */
class SafeAreaState {
    @JvmField val insets = SafeAreaInsets()
}

class SafeAreaInsets {
    val state = MutableStateFlow(WindowInsetsValues())
}

/** The system bar and status bar insets and the display cutout, if any, of one dispatch. */
data class WindowInsetsValues(
    val statusBars: Insets = Insets.NONE,
    val systemBars: Insets = Insets.NONE,
    val cutout: CutoutValue? = null,
) {
    fun left(): Int = systemBars.left

    fun right(): Int = systemBars.right
}

class CutoutValue(val displayCutout: DisplayCutout)

/** The web view model's first event, before the page has sent any. */
object InitialState

/** The web view page's loading state: before any load, loading, shown, or failed. */
enum class WebLoadState { IDLE, LOADING, LOADED, ERROR }

/** A key/value link the page is told about (ProfileUpdater.emitLinkOrElse). */
data class KeyValueEvent(val key: String, val value: String)

/**
 * A default network callback. The web view model's (kind 5) reloads the page when the network
 * comes back after a loss.
 */
class ConnectivityCallback(private val owner: Any, private val kind: Int) : ConnectivityManager.NetworkCallback() {
    private val lost = AtomicBoolean(false)

    override fun onLost(network: Network) {
        lost.set(true)
    }

    override fun onAvailable(network: Network) {
        if (kind == 5 && lost.getAndSet(false)) {
            (owner as ProfileUpdater).reloadEvent.tryEmit(Unit)
        }
    }
}

/** The web view model's click throttle, built with its interval value (20). */
class ClickThrottle(@JvmField val interval: Int)

/** The web app's configuration handed to the web view model, shared app-wide. */
class WebAppConfig
