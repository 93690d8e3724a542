// The repositories' pieces that the web view model, the auth repository, SafeCall and the sharing
// repository read (session 26, KF): each is written from its callers.
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/** A stored string with its default, as the auth repository reads CUST_ID. */
fun PreferenceStore.get(key: String, defaultValue: String): String = getString(key, defaultValue)

/** The payment repository's account preferences as the auth repository reads them: [primary] is its PreferenceStore. */
class AccountPrefsView(@JvmField val primary: Any?)

/** The payment repository's profile tokens (AuthRepository.saveLogin reads profileDataSource.profileToken). */
class ProfileTokenView(@JvmField val profileDataSource: AccountTokens)

val PaymentRepository.accountPrefs: AccountPrefsView get() = AccountPrefsView(localDataSource.source)

val PaymentRepository.profileRepository: ProfileTokenView get() = ProfileTokenView(AccountTokens(localDataSource.source))

/** The registered devices (getContentList's list) as the sharing repository hands them on. */
typealias PlayerContent = RegisteredDevice

suspend fun PaymentRepository.fetchContentList(): List<PlayerContent> = getContentList().contentList

/**
 * The bill account client of the dark-pattern repository (SafeCall): the account token from the bill
 * API (its remote source) and the app's preferences data store, whose edit ends the session it keeps.
 */
class DarkPatternClient(private val repository: DarkPatternRepository) {
    @Suppress("UNCHECKED_CAST")
    val store: DataStore<Preferences>
        get() = net.cj.cjhv.gs.tving.CNApplication.getAppContext().appPreferencesDataStore as DataStore<Preferences>

    @Volatile private var accountToken: String? = null

    suspend fun fetchAccountToken(): String = repository.remote.accountToken().also { accountToken = it }

    /** Forgets the account token this client fetched. */
    fun clearSession() {
        accountToken = null
    }
}

val DarkPatternRepository.client: DarkPatternClient get() = DarkPatternClient(this)

/**
 * The web view model's start task (ProfileUpdater's init, kind 0): each new safe-area inset of the
 * screen pushes the web view values again, so the page's store keeps the current insets.
 */
class StartupTask(
    private val viewModel: ProfileUpdater,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.safeAreaInsets.state.collect { viewModel.updateWebViewValues() }
    }
}

/**
 * The main view model's preference trigger (dirtyTrigger, kind 16): it emits what the main screen's
 * preference repository keeps, the bottom-menu tooltips' last-seen times.
 */
class PreferenceCollector(
    private val repository: PreferenceRepository,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        collector.emit(repository.getTooltipSeenMap())
    }
}

/** The main view model's query text (kind 7): the query of each [QueryState] of [source]. */
class QueryFlow(
    private val source: kotlinx.coroutines.flow.Flow<QueryState>,
    private val kind: Int,
) : kotlinx.coroutines.flow.Flow<String> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        source.collect { collector.emit(it.query) }
    }
}

/**
 * The main view model's content lookup for a query (kind 1, run by transformLatest): a blank query
 * has no content; another hands on the bridge's cached values for that key (observeData).
 */
class ContentQueryTransform(
    completion: Continuation<*>?,
    private val repository: BillingWebBridge,
    private val kind: Int,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, String) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, query: String) {
        if (query.isBlank()) collector.emit(emptyList<Any?>()) else collector.emitAll(repository.observeData(query))
    }
}

/** The main view model's user messages (kind 1): each answer of [source] as a list. */
class ResultFlow(
    private val source: kotlinx.coroutines.flow.Flow<Any?>,
    private val kind: Int,
) : kotlinx.coroutines.flow.Flow<List<Any?>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<Any?>>) {
        source.collect { value ->
            @Suppress("UNCHECKED_CAST")
            collector.emit((value as? List<Any?>) ?: listOfNotNull(value))
        }
    }
}

// ---- The talk (PlaylistStore) over the chat SDK stand-in: the SDK is not served, so each call that
// needs a connected SDK fails as the stand-in does (not initialized) and PlaylistStore's retry path
// takes over; the handler registry and the channel manager are kept in memory.

/** The talk's channel manager: one event router for the app's chat. */
internal object TalkChannels {
    val router: EventRouter by lazy { EventRouter(kotlinx.coroutines.Dispatchers.IO) }
}

internal val ApiCallRunner.channelManager: EventRouter get() = TalkChannels.router

/** Connects the chat for [channelUrl] with the talk's service token; the state starts with no profile name. */
suspend fun ApiCallRunner.connectChat(channelUrl: String, serviceToken: String): ChannelUiState =
    execute<ChannelUiState>(suspend {
        SendbirdChatInitializer.getChatMain(true)
        ChannelUiState()
    })

/** Enters the talk channel at [channelUrl] (the connected SDK's open channel); answers the channel entered. */
suspend fun ApiCallRunner.enterChannel(channelUrl: String): TvingTalkChannel =
    execute<TvingTalkChannel>(suspend {
        SendbirdChatInitializer.getChatMain(true)
        TvingTalkChannel(channelUrl)
    })

/** The channel state loaded again for the profile name [authState]. */
suspend fun ApiCallRunner.refreshChannelState(authState: String): ChannelUiState =
    execute<ChannelUiState>(suspend { ChannelUiState(authState) })

/** Checks that the channel supports the call that follows (feed channels do not). */
fun BaseChannel.validate() = assertSupported()

/** A channel's request context: its request handler, the SDK's request dispatcher. */
class ChannelRequestContext(@JvmField val requestHandler: Any?)

val BaseChannel.context: ChannelRequestContext get() = ChannelRequestContext(RequestDispatcher())

/** The SDK's request dispatcher: its queue sends the channel requests once the SDK is connected. */
class RequestDispatcher {
    fun queue(): RequestSender = RequestSender()
}

/** Sends one channel request and answers through its callback. */
class RequestSender {
    fun send(isAsync: Boolean, request: LeaveChannelRequest, callback: LeaveChannelCallback) {
        if (!SendbirdChatInitializer.isInitialized()) {
            callback.onResult(SessionError("SendbirdChat instance hasn't been initialized yet. Try SendbirdChat.init().", 800100))
            return
        }
        SendbirdChatInitializer.getChatMain(true)
        callback.onResult(null)
    }
}

/** Leaving the open channel at [channelUrl] (kind 1: the open channel's exit). */
class LeaveChannelRequest(@JvmField val channelUrl: String, @JvmField val kind: Int)

/** What a channel leave ends with: null when it went through, else the error. */
class LeaveResultHandler {
    @Volatile var error: SessionError? = null
        private set

    fun onResult(e: SessionError?) {
        error = e
        if (e != null) AppLogger2.debug("leave channel failed: ${e.message}")
    }
}

/** The leave's answer for [channel], handed to [handler]. */
class LeaveChannelCallback(
    @JvmField val channel: BaseChannel,
    @JvmField val handler: LeaveResultHandler,
    @JvmField val kind: Int,
) {
    fun onResult(e: SessionError?) = handler.onResult(e)
}

/** The chat SDK's handler registry, by identifier: the internal, channel and connection handlers. */
class ChatHandlerRegistry {
    val internalHandlers = java.util.concurrent.ConcurrentHashMap<String, Any>()
    val channelHandlers = java.util.concurrent.ConcurrentHashMap<String, Any>()
    /** The connection handlers the talk registered (EventRouter files them in the SDK's connection cache). */
    val connectionHandlers: java.util.concurrent.ConcurrentHashMap<Any, Any> get() = SendbirdChatInitializer.connectionCache
}

/** The chat SDK's core as PlaylistStore reaches its handler registry. */
class ChatSdkCore private constructor() {
    private val registry = ChatHandlerRegistry()

    fun handlers(): ChatHandlerRegistry = registry

    companion object {
        private val INSTANCE = ChatSdkCore()

        @JvmStatic fun instance(create: Boolean): ChatSdkCore = INSTANCE
    }
}

/** The SDK's warning that a handler was removed under an identifier of another kind. */
object SdkWarnings {
    @JvmStatic fun warn() = AppLogger2.debug("A handler was removed by an identifier registered as another handler kind.")
}

// ---- BillingWebBridge.observeData: a cached repository's values for one key, refreshed once when
// the cache is still empty.

/** A repository whose values are cached by key: [cache], and the [scope] its refresh runs in. */
interface CachedRepository {
    val cache: ValueCache
    val scope: CoroutineScope

    /** Loads the values again into [cache]. */
    suspend fun refresh(key: String)
}

/** The cached values by key; null until the first load. */
class ValueCache {
    val values = kotlinx.coroutines.flow.MutableStateFlow<Map<String, Any?>?>(null)

    fun currentValue(): Map<String, Any?>? = values.value
}

/** observeData's refresh (kind 18): the repository loads [key]'s values again. */
@Suppress("FunctionName")
fun SuspendTask(repository: CachedRepository, key: String, completion: Continuation<*>?, kind: Int): suspend (CoroutineScope) -> Unit =
    { repository.refresh(key) }

/** observeData's cache reader (kind 17): every state of the cache. */
@Suppress("FunctionName")
fun SuspendTask(cache: ValueCache, completion: Continuation<*>?, kind: Int): suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit =
    { collector -> collector.emitAll(cache.values) }

object FlowFactory {
    /** A cold flow that runs [block] for each collector. */
    @JvmStatic
    fun create(block: suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit): kotlinx.coroutines.flow.Flow<Any?> =
        kotlinx.coroutines.flow.flow { block(this) }
}

/**
 * One step of observeData's flow, by kind: 12 takes the value under the key [arg] from each cached
 * map; 9 hands each value on as the bridge [arg] observes it.
 */
class FlowTransform(
    private val kind: Int,
    private val source: kotlinx.coroutines.flow.Flow<Any?>,
    private val arg: Any?,
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        source.collect { value ->
            when (kind) {
                12 -> collector.emit((value as Map<*, *>?)?.get(arg))
                else -> collector.emit(value)
            }
        }
    }
}

/** observeData's wrapper (kind 8): a value equal to the one before is not handed on again. */
class FlowWrapper(
    private val source: kotlinx.coroutines.flow.Flow<Any?>,
    private val kind: Int,
) : kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        var started = false
        var last: Any? = null
        source.collect { value ->
            if (!started || value != last) {
                started = true
                last = value
                collector.emit(value)
            }
        }
    }
}

object FlowOps {
    /** The flow as observeData hands it out. */
    @JvmStatic
    fun adapt(flow: FlowTransform): FlowTransform = flow
}

// ---- TaggedWrapper.fetchRegionConfig (a wrapper over the app's PreferenceStore, no caller builds it).

/** The app's region settings for a platform: its country and the duration the caller asked for. */
data class RegionConfig(val platform: String, val country: String, val duration: String)

/** The region config for [platform] in [country]: the stored one when it matches, else a new one for [duration]. */
fun PreferenceStore.fetchConfig(platform: String, country: String, duration: String): RegionConfig {
    val stored = getString("REGION_CONFIG", "")
    if (stored.isNotEmpty()) {
        val config = runCatching { com.google.gson.Gson().fromJson(stored, RegionConfig::class.java) }.getOrNull()
        if (config != null && config.platform == platform && config.country == country && config.duration == duration) return config
    }
    return RegionConfig(platform, country, duration)
}

fun PreferenceStore.saveConfig(config: RegionConfig) = put("REGION_CONFIG", com.google.gson.Gson().toJson(config))

/**
 * The terms a sign-up agrees to (AuthRepository.sendAgreements sends each as agreed), by its server
 * code. No term's server code is named anywhere (and nothing calls sendAgreements), so it lists none.
 */
enum class AgreementType(val code: String)

// ---- RequestHeaderInterceptor's api key and the web view model's count.

/**
 * The API key every request carries. The app's own key stays hidden (it is not decoded here), so this
 * is the same value the legacy calls send as their apiKey (StoreHolder.rebootModeValue: empty).
 */
class RequestKeys {
    fun apiKey(): String = ""
}

class RequestKeyProvider(@JvmField val keys: RequestKeys)

val RequestParams.keyProvider: RequestKeyProvider get() = RequestKeyProvider(RequestKeys())

/** What a count store counts (ProfileUpdater.getCount): the entries of the collection or map it holds, else none. */
class CountSource(private val target: Any?) {
    fun getCount(): Int = when (target) {
        is Collection<*> -> target.size
        is Map<*, *> -> target.size
        else -> 0
    }
}


/** Stores the pay flags of a valid-ticket answer (the sharing repository's savePlaybackFlagSafely): setPayYn. */
fun PaymentRepository.savePlaybackFlags(update: ValidTicketInfo) = setPayYn(update)
