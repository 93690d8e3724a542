package unnamed


import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.inappbilling.data.PurchaseRestoreResponse
import com.ralromex.inappbilling.data.PurchaseSubscriptionsResponse
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import kotlin.Pair
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Shared state for the web view screen. Registers a default network callback on creation and
 * unregisters it in onCleared, so each instance must be cleared exactly once.
 */
class ProfileUpdater(
    context: Context,
    val savedStateHandle: SavedStateHandle,
    val userRepository: PreferenceWatcher,
    val loginUseCase: PreferenceWatcher,
    val logoutUseCase: LoginStateProvider,
    val webUrlProvider: WebUrlProvider,
    val configRepository: WebAppConfig,
    val analyticsTracker: AnalyticsTracker,
    val sessionStore: WebSessionManager,
    val networkState: ManagerHolder,
    val prefsStore: PlayerPreferences,
    val storeClient: ValueDelegate,
    val cookieManager: WebCookieStore,
    val authStore: AuthStateManager,
    val paymentRepository: CheckWhiteListUseCase,
    val retryPolicy: ClickThrottle,
    val clock: TaskScheduler,
    val webViewConfig: HeaderProvider,
    val screenState: DiTypes.PlaybackSettings,
    val countStore: AnalyticsLogger,
    val profileRepository: ApiCallRunner,
    val deviceInfo: DeviceInfo,
    val eventRepository: EventPublisher,
    val insetsProvider: SafeCall,
    val billingRepository: BillingWebBridge,
    appConfig: PlayerSettingObserver,
    val appStateStore: TaggedWrapper,
    val safeAreaState: SafeAreaState,
    val purchaseRepository: PurchaseRepository,
    val subscriptionRepository: PurchaseRepository,
    val accountRepository: CheckWhiteListUseCase,
    val bridgeParams: KeywordLoader,
) : ViewModel() {

    val eventFlow = MutableStateFlow<Any>(InitialState)
    val purchaseEvents = MutableSharedFlow<Any>()
    /** The payment type of an in-app payment the page asked for; TvingWebActivity shows the in-app process for each. */
    val paymentType = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /** The payment's import UID that the page handed over with it, if any. */
    var impUid: String? = null
    val errorState = MutableStateFlow<Any?>(null)
    val isLoading = MutableStateFlow(false)
    /** Asks the page to reload (the network coming back after a loss). */
    val reloadEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** The window insets of the screen showing the page, as the activity attaches them. */
    val windowInsetsState = WindowInsetsStateProvider()
    val loadState = MutableStateFlow(WebLoadState.IDLE)
    /** The point purchase running from this page, so that only one runs at a time. */
    val purchaseState = MutableStateFlow(PointPurchaseState.IDLE)
    /** Whether the page left the screen enabled (the bridge's SetEnabledCommand). */
    val enabledState = MutableStateFlow(true)
    /** Bridge messages held until the page completes; its completion clears them. */
    val pendingAction = ArrayList<WebMessage>()

    /** The bridge's ResetCommand: the page's state goes back to how it started. */
    fun reset() {
        eventFlow.value = InitialState
        errorState.value = null
        isLoading.value = false
        loadState.value = WebLoadState.IDLE
        enabledState.value = true
        pendingAction.clear()
    }
    val safeAreaInsets: SafeAreaInsets = safeAreaState.insets
    /** The device info the page's InitAppConfig asks for (the DI's TaggedWrapper, passed as appStateStore). */
    val deviceInfoSource: TaggedWrapper
        get() = appStateStore
    /** The stored tokens the page's SetAccessToken writes (the second preference watcher the DI passes). */
    val accessTokenRepository: PreferenceWatcher
        get() = loginUseCase
    /**
     * The service name string "connectivity" matches Context.CONNECTIVITY_SERVICE; any other name
     * would make the cast fail.
     */
    val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
    val networkCallback = ConnectivityCallback(this, 5)
    /**
     * Buffered channels hold one-shot commands until a collector reads them. receiveAsFlow hands
     * each item to a single collector, so it is never replayed to a second observer.
     */
    val webCommandChannel = Channel<Any>(Channel.BUFFERED)
    val webCommands = webCommandChannel.receiveAsFlow()
    val navigationChannel = Channel<Any>(Channel.BUFFERED)
    val navigationEvents = navigationChannel.receiveAsFlow()
    val messageChannel = Channel<Any>(Channel.BUFFERED)
    val messages = messageChannel.receiveAsFlow()

    init {
        // Runs before the network callback and startup task, so the web view store already holds
        // cookies and insets when they fire.
        updateWebViewValues()
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        viewModelScope.launch(block = StartupTask(this, null, 0))
    }

    suspend fun submitAccount(first: String, second: String, third: String) =
        accountRepository.submit(first, second, third)

    suspend fun loadBridgeParams() = bridgeParams.load()

    fun getCount(): Int {
        // Locks on countStore so the count read does not interleave with other code that also
        // synchronizes on the same store.
        synchronized(countStore) {
            return countStore.source.getCount()
        }
    }

    // Falls back to an empty response when the request fails.
    suspend fun restorePurchases(value: String): PurchaseRestoreResponse =
        subscriptionRepository.restore(value).getOrDefault(PurchaseRestoreResponse())

    // Falls back to an empty response when the request fails.
    suspend fun getSubscriptions(value: String): PurchaseSubscriptionsResponse =
        purchaseRepository.getSubscriptions(value).getOrDefault(PurchaseSubscriptionsResponse())

    fun getWebViewUrl(type: WebViewUrlType?): String {
        // A null type or a failed lookup both give an empty string, never null. Failures are
        // logged but not rethrown.
        var s: String? = null
        if (type != null) {
            val result = webUrlProvider.getUrl(type)
            val e = result.exceptionOrNull()
            if (e != null) {
                TvingLog.e(e)
            }
            s = result.getOrNull()
        }
        return s ?: ""
    }

    // Pushes cookies, login type, safe area insets and the selected profile to the web view store.
    fun updateWebViewValues() {
        val map = cookieManager.getAll()
        val client = storeClient
        client.putAll(map)
        val preferences = userRepository.local.preferenceStore
        val custType = preferences.getString("CUST_TYPE", "")
        client.put(Pair("LAST_LOGIN_TYPE", custType))
        val holder = safeAreaInsets
        // Every inset is converted to dp before it is compared or stored, so the web side receives
        // density-independent values.
        val left = Pair("left", DimensionUtils.toDp(holder.state.value.left()).toString())
        val cutout = holder.state.value.cutout
        // Top is the largest of the cutout safe inset, the status bar top and the system bar top.
        // With a 24 dp cutout, a 28 dp status bar and a 28 dp system bar, the result is 28.
        var top = DimensionUtils.toDp(if (cutout != null) cutout.displayCutout.safeInsetTop else 0)
        val statusBarTop = DimensionUtils.toDp(holder.state.value.statusBars.top)
        if (top < statusBarTop) {
            top = statusBarTop
        }
        val systemBarTop = DimensionUtils.toDp(holder.state.value.systemBars.top)
        val topPair = Pair("top", (if (top < systemBarTop) systemBarTop else top).toString())
        val right = Pair("right", DimensionUtils.toDp(holder.state.value.right()).toString())
        val bottomCutout = holder.state.value.cutout
        // Bottom uses only the cutout safe inset and is 0 when there is no cutout. Navigation bars
        // are not considered here.
        val bottomInset = if (bottomCutout != null) bottomCutout.displayCutout.safeInsetBottom else 0
        val bottom = Pair("bottom", DimensionUtils.toDp(bottomInset).toString())
        val safeArea = mapOf(left, topPair, right, bottom)
        // The same JSON is stored under two keys, so readers of either key see identical values.
        client.put(Pair("webViewSafeArea", Gson().toJson(safeArea)))
        client.put(Pair("safeAreaInset", Gson().toJson(safeArea)))
        val token = savedStateHandle.get<String>("INTENT_EXTRA_PROFILE_TOKEN") ?: ""
        // The profile key is written only for a non-empty token. A missing or empty extra leaves
        // any earlier value in place.
        if (token.length > 0) {
            client.put(Pair("selectedGradeProfile", token))
        }
    }

    fun launchAction(function: () -> Unit) {
        viewModelScope.launch(block = ActionTask(this, function, null, 3))
    }

    override fun onCleared() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    companion object {
        // Emits the fetched key/value pair, or runs the fallback when it is empty or the fetch fails.
        @JvmStatic
        suspend fun emitLinkOrElse(viewModel: ProfileUpdater, fallback: FallbackAction) {
            val result = viewModel.insetsProvider.fetch()
            // A success with an empty key or value also triggers the fallback. The fallback runs
            // at most once, because a result is either a success or a failure.
            if (result.isSuccess) {
                val link = result.getOrThrow()
                val key = link.key
                val value = link.value
                if (key.length <= 0 || value.length <= 0) {
                    fallback.invoke()
                } else {
                    viewModel.purchaseEvents.emit(KeyValueEvent(link.key, value))
                }
            }
            val e = result.exceptionOrNull()
            if (e != null) {
                TvingLog.e(e.stringPrintStackTrace)
                fallback.invoke()
            }
        }
    }
}
