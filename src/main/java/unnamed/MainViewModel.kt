package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

import androidx.lifecycle.viewModelScope

import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import java.util.LinkedHashMap

class MainViewModel(
    sourceRepository: PreferenceRepository,
    contentRepository: BillingWebBridge,
    menuRepository: DeviceInfo,
    menuConfig: MenuConfig,
    val prefs: PreferenceRepository,
    val tooltipRequests: ActionUseCase,
    val settings: PreferenceRepository,
    val repository: SignInUseCase,
    val configSource: HttpRequestBuilder,
    val eventBus: HeaderProvider,
    val encoder: WebUrlBuilder,
    val loginFlow: ActionUseCase,
    val loginSource: LoginSource,
    val scopeProvider: DispatcherProvider,
    val dispatcherProvider: DispatcherProvider,
    val currentScope: TooltipInfoUseCase,
    val contentUseCase: ContentUseCase,
    val pipelineScope: PipelineUseCase,
    val messageChannel: MessageRepository,
    val eventHandler: EventHandler,
    private val authRepository: AuthRepository,
    val downloadUsage: DownloadUsage,
    val downloadSettingsMigration: DownloadSettingsMigration,
    private val provisionRepository: ProvisionRepository,
) : BaseViewModel() {

    var dirtyTriggers: Boolean = false

    /** The stored tokens, read from the account preferences that the auth repository keeps. */
    private val authTokens by lazy { AuthTokenResults(PreferenceAuthTokenPolicy(authRepository.storage.primary as PreferenceStore)) }
    val tokenProvider: AuthTokenResults get() = authTokens
    val masterTokenProvider: AuthTokenResults get() = authTokens
    val profileTokenProvider: AuthTokenResults get() = authTokens

    val dirtyFlow = kotlinx.coroutines.flow.MutableStateFlow(QueryState("", true))

    val messageState: kotlinx.coroutines.flow.StateFlow<*>
    val messageEvents: kotlinx.coroutines.flow.SharedFlow<*>

    init {
        // The message flows are exposed by the repository implementation
        val repositoryImpl = messageChannel as MessageRepositoryImpl
        messageState = repositoryImpl.messageState
        messageEvents = repositoryImpl.messageEvents
    }

    val dirtyTrigger = kotlinx.coroutines.flow.flow<Any?>(PreferenceCollector(sourceRepository, null, 16)).shareIn(
        this.viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE)
    )
    val titleText = (dirtyTrigger).stateIn(this.viewModelScope, SharingStarted.Eagerly, null)

    val notificationEvents = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(1)

    val userMessages = (ResultFlow(QueryFlow(dirtyFlow, 7).distinctUntilChanged().transformLatest(ContentQueryTransform(null, contentRepository, 1)), 1)).stateIn(this.viewModelScope, SharingStarted.Eagerly, emptyList<Any?>())

    val updatedSettings = kotlinx.coroutines.flow.MutableSharedFlow<Any?>()

    val navigationEvents = kotlinx.coroutines.flow.MutableSharedFlow<Any?>()

    val tooltipState = kotlinx.coroutines.flow.MutableStateFlow<MainTooltipState>(TooltipHidden)

    /** Set once a provisioned bottom-menu tooltip is shown, so later provisioning answers show no other. */
    var isTooltipShown = false

    /** The provisioning load's one-shot events (MenuSettingEvent, ProvisionFailedEvent). */
    val uiEvents = MutableSharedFlow<UiEvent>()

    val dialogEvents = kotlinx.coroutines.flow.MutableSharedFlow<Any?>()

    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    val pendingItems = LinkedHashMap<Any?, Any?>()

    val messageScope = ViewModelCallback(this)

    val managedProcesses = kotlinx.coroutines.flow.MutableStateFlow(IdleState)

    val broadcastEvents = MenuItemHandler(this, menuRepository, menuConfig, 18)

    /** Whether a user is signed in; the screen restores in-app purchases once it turns true. */
    val sessionState = MutableStateFlow(false)

    /** Cast session events that the screen shows. */
    val chromecastEvents = MutableSharedFlow<Any?>()

    /** The membership changed: the screen applies its membership type again. */
    val playbackEvents = MutableSharedFlow<Unit>()

    /** A change of the signed-in user (a logout); the screen goes home while [logoutNotice] is set. */
    val authState = MutableSharedFlow<Unit>()

    /** The start-up load's result (SuccessResult or ErrorResult) that the screen reports. */
    val toastEvents = MutableSharedFlow<Any?>()

    /** Set while a logout should return the screen to the home tab. */
    val logoutNotice = MutableStateFlow(false)

    /** Signs out (the session expired): the account state is reset, then the screen returns home. */
    val logout: () -> Unit = { viewModelScope.launch { authRepository.logout { logoutNotice.value = true } } }

    /** The provisioning answer, once it has been loaded; menu jumps wait for it. */
    val provisionHolder = MutableStateFlow<com.ralromex.core.domain.intro.model.provision.Provisioning?>(null)

    init {
        // The provisioning is loaded once; a failed load leaves the holder empty.
        viewModelScope.launch { runCatching { provisionRepository.loadProvisioning() }.onSuccess { provisionHolder.value = it }.onFailure { TvingLog.e(it) } }
    }

    /** Waits until the provisioning answer (the app's configuration) is loaded, then runs [onLoaded]. */
    suspend fun loadConfig(onLoaded: () -> Unit) {
        provisionHolder.filterNotNull().first()
        onLoaded()
    }

    /** The registered devices; an empty list with no network shows the disconnected dialog. */
    val deviceListHolder = MutableStateFlow<List<Any?>>(emptyList())

    /** The image of the menu tab, and whether the menu settings screen asked for it. */
    val menuImageInfoFlow = MutableStateFlow(MenuImageInfo("", false))

    /** Hands an uncaught exception of the screen's collectors to this view model's scope. */
    val exceptionHandler = BrazeAuthExceptionHandler(this)

    companion object {
        /**
         * The first load (LoadDataSuspendLambda case 0): checks the signed-in profile and hands the
         * outcome to toastEvents as a SuccessResult or an ErrorResult.
         */
        @JvmStatic
        fun load(viewModel: MainViewModel, continuation: kotlin.coroutines.Continuation<*>): Any? =
            runSuspendStep(continuation) {
                val outcome = try {
                    SuccessResult(viewModel.resultHolder.value())
                } catch (e: Exception) {
                    ErrorResult(e)
                }
                viewModel.toastEvents.emit(outcome)
                Unit
            }
    }

    init {
        // All four jobs start when the view model is constructed and run in this.viewModelScope, in the
        // order listed: the first load, the provision results, the provisioned menus, the settings
        // changes (LoadDataSuspendLambda's cases; case 3, the refresh, runs when the profile opens).
        CoroutineLauncher.launch(this.viewModelScope, null, null, LoadDataSuspendLambda(this, null, 0), 3)
        CoroutineLauncher.launch(this.viewModelScope, null, null, LoadDataSuspendLambda(this, null, 1), 3)
        CoroutineLauncher.launch(this.viewModelScope, null, null, LoadDataSuspendLambda(this, null, 2), 3)
        CoroutineLauncher.launch(this.viewModelScope, null, null, LoadDataSuspendLambda(this, null, 4), 3)
    }

    /** Asks the screen to switch to a main tab; onSent runs once the request is out. */
    suspend fun changeMainTabEvent(category: MainTabCategory, onSent: () -> Unit = {}) {
        navigationEvents.emit(category)
        onSent()
    }

    suspend fun loadAndEmitTooltip() {
        currentScope.fetchTooltipInfo().let { result ->
            result.onSuccess { info ->
                if (info.menuId.isNotEmpty() && info.token.isNotEmpty()) {
                    updatedSettings.emit(
                        UiEvent.ShowTooltip(info.menuId, info.token)
                    )
                }
            }
            // A failure is only logged and is never rethrown to the caller.
            result.exceptionOrNull()?.let { TvingLog.e(getStringPrintStackTrace(it)) }
        }
    }

    fun encodeUrlType(type: WebViewUrlType): String {
        val url = encoder.getUrl(type)
        // A failed lookup is logged here, and an empty address is returned in its place.
        url.exceptionOrNull()?.let { TvingLog.e(it) }
        return url.getOrDefault("")
    }

    fun handleTooltipEvent(event: TooltipEvent) {
        when (event) {
            is TooltipDismissed -> {
                val current = tooltipState.value
                // A dismissal only hides the tooltip if it targets the one currently shown. A late
                // dismissal for another id is ignored.
                if (current is TooltipShown && current.id == event.id) {
                    tooltipState.value = TooltipHidden
                }
            }

            is TooltipSeen -> {
                val id = event.menuKey
                val preferences = prefs
                val seenMap = preferences.getTooltipSeenMap()
                // Each menu key keeps only its latest seen time, because writing again overwrites
                // the earlier entry.
                seenMap[id] = System.currentTimeMillis()
                // The whole map is serialized to JSON with Gson and stored again on every call.
                preferences.storage.put(
                    "bottom_menu_tooltip_seen_map",
                    com.google.gson.Gson().toJson(seenMap)
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
