package unnamed

import kotlinx.coroutines.flow.stateIn

import androidx.lifecycle.viewModelScope

import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import java.util.LinkedHashMap

class MainViewModel(
    sourceRepository: PreferenceRepository,
    contentRepository: ContentRepository,
    menuRepository: MenuRepository,
    menuConfig: MenuConfig,
    val prefs: PreferenceRepository,
    val tooltipRequests: ActionUseCase,
    val settings: PreferenceRepository,
    val repository: SignInUseCase,
    val configSource: ProfileTokenProvider,
    val eventBus: EventPublisher,
    val encoder: WebViewUrlProvider,
    val loginFlow: ActionUseCase,
    val loginSource: LoginSource,
    val scopeProvider: DispatcherProvider,
    val dispatcherProvider: DispatcherProvider,
    val currentScope: TooltipInfoUseCase,
    val contentUseCase: ContentUseCase,
    val pipelineScope: PipelineUseCase,
    val messageChannel: MessageRepository,
    val eventHandler: EventHandler
) : BaseViewModel() {

    var dirtyTriggers: Boolean = false

    val dirtyFlow = kotlinx.coroutines.flow.MutableStateFlow(QueryState("", true))

    val messageState: kotlinx.coroutines.flow.StateFlow<*>
    val messageEvents: kotlinx.coroutines.flow.SharedFlow<*>

    init {
        // The message flows are exposed by the repository implementation
        val repositoryImpl = messageChannel as MessageRepositoryImpl
        messageState = repositoryImpl.messageState
        messageEvents = repositoryImpl.messageEvents
    }

    val dirtyTrigger = p47.H(
        MappedFlow(PreferenceCollector(sourceRepository, null, 16), 8),
        this.viewModelScope,
        kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE)
    )
    val titleText = (MappedFlow(dirtyTrigger, 6)).stateIn(this.viewModelScope, wcd.a, null)

    val notificationEvents = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(1)

    val userMessages = (ResultFlow(g60.j0(g60.E(QueryFlow(dirtyFlow, 7)), ContentQueryTransform(null, contentRepository, 1)), 1)).stateIn(this.viewModelScope, wcd.a, i54.a)

    val updatedSettings = kotlinx.coroutines.flow.MutableSharedFlow<Any?>()

    val navigationEvents = kotlinx.coroutines.flow.MutableSharedFlow<Any?>()

    val tooltipState = kotlinx.coroutines.flow.MutableStateFlow<MainTooltipState>(TooltipHidden)

    val dialogEvents = kotlinx.coroutines.flow.MutableSharedFlow<Any?>()

    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    val pendingItems = LinkedHashMap<Any?, Any?>()

    val messageScope = ViewModelCallback(this)

    val managedProcesses = kotlinx.coroutines.flow.MutableStateFlow(IdleState)

    val broadcastEvents = MenuItemHandler(this, menuRepository, menuConfig, 18)

    init {
        // All four jobs start when the view model is constructed and run in this.viewModelScope, in the
        // order listed.
        CoroutineLauncher.launch(this.viewModelScope, null, null, MainInitJob(this, null, 0), 3)
        CoroutineLauncher.launch(this.viewModelScope, null, null, MainCollectJob(this, null, 1), 3)
        CoroutineLauncher.launch(this.viewModelScope, null, null, MainCollectJob(this, null, 2), 3)
        CoroutineLauncher.launch(this.viewModelScope, null, null, MainCollectJob(this, null, 4), 3)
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
        // A failed lookup is logged here, and the result still goes to r47.S.
        url.exceptionOrNull()?.let { TvingLog.e(it) }
        return r47.S(url)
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
                val preferences = prefs.preferences
                val seenMap = preferences.getTooltipSeenMap()
                // Each menu key keeps only its latest seen time, because writing again overwrites
                // the earlier entry.
                seenMap[id] = System.currentTimeMillis()
                // The whole map is serialized to JSON with Gson and stored again on every call.
                preferences.storage.putString(
                    "bottom_menu_tooltip_seen_map",
                    com.google.gson.a().l(seenMap)
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
