/*
 * Holds a chat channel screen's state as a view model. initSendbird loads the channel title and
 * frozen flag in viewModelScope, then, if asked, reloads the channel state when the profile name
 * no longer matches it. A failure anywhere in that coroutine reaches its exception handler, which
 * relaunches initSendbird with the next attempt number until a late attempt fails, then puts
 * FAILED_CONNECT into errorState. Callers read and write state directly through the many public
 * flows. onCleared leaves the current channel, clears it and unregisters the talk event handler
 * from the SDK registry.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PlaylistStore(
    private val chatRepository: ApiCallRunner,
    private val connectionSource: WebUrlBuilder,
    private val connectUseCase: AnalyticsLogger,
    private val ioDispatcher: TaggedWrapper,
    private val mainDispatcher: TaggedWrapper,
    authStateManager: AuthStateManager,
) : BaseViewModel() {

    private var pendingJob: LoggingScope? = null

    val connectionState = MutableStateFlow<List<PlaylistUiModel>>(emptyList())
    val sendState = MutableStateFlow(SendState(isLoading = false, isPaused = false))
    /**
     * Same flow object as sendState, so a write through either is seen through both.
     */
    val keyboardState = sendState
    val typingState = MutableStateFlow<List<AuthState>>(emptyList())
    val errorState: MutableStateFlow<InvokeError?> = MutableStateFlow(null)
    val channelState = MutableStateFlow(ChannelUiState.INITIAL)
    val titleState = MutableStateFlow(TvingTalkChannel(""))
    val searchState = MutableStateFlow("")
    val unreadCountState = MutableStateFlow(-1)
    /** The furthest message index reached; it only grows. */
    val furthestIndex = MutableStateFlow(0)
    val retryFlow = MutableSharedFlow<Unit>()
    val loadingState = MutableStateFlow(false)
    val pendingEventState = MutableStateFlow<PlaylistUiEvent?>(null)
    val navigationFlow = MutableSharedFlow<PlaylistUiEvent>()
    val toastFlow = MutableSharedFlow<String>()
    val refreshFlow = MutableSharedFlow<BaseMessage>()
    /** The heart count and the talk's messages, which HeartCountSync's extensions keep. */
    val repositoryHolder = TalkChatRepository()
    val itemsFlow = MutableStateFlow<List<StoredChatMessage>>(emptyList())
    val sortedFlow = MutableStateFlow<List<StoredChatMessage>?>(null)
    val titleFlow = MutableStateFlow("")
    val selectedFlow = MutableStateFlow<StoredChatMessage?>(null)
    val countFlow = MutableStateFlow(-1)
    val serverResultFlow = MutableStateFlow(ServerResult.NONE)
    val uiEffectFlow = MutableStateFlow<PlaylistUiEvent?>(null)
    val errorFlow = MutableStateFlow<InvokeError?>(null)
    val isActionFlow = MutableStateFlow(false)

    fun setCurrentMessage(message: StoredChatMessage?) {
        selectedFlow.value = message
    }
    /**
     * Throws ClassCastException at construction unless the manager is a SignInStateRefresher.
     */
    val authStateFlow = (authStateManager as SignInStateRefresher).signedInFlow

    private suspend fun loadChannel(channelUrl: String, serviceToken: String) {
        channelState.value = chatRepository.connectChat(channelUrl, serviceToken)
    }

    // Loads the channel title, then mirrors the current channel's frozen flag into loadingState.
    private suspend fun loadChannelTitle(channelUrl: String) {
        titleState.value = chatRepository.enterChannel(channelUrl)
        // If the manager is not an EventRouter this cast throws; under initSendbird that is caught
        // by the exception handler and counts as a failed attempt.
        val channel = (chatRepository.channelManager as EventRouter).currentChannel
        val isFrozen = if (channel != null) {
            channel.validate()
            channel.isFrozen
        } else {
            false
        }
        loadingState.value = isFrozen
    }

    // Retries the connection up to three attempts, then reports a connect failure.
    private fun onUserConnected(attempt: Int, channelUrl: String) {
        TvingLog.d("sendbird", "retry or dismiss $attempt")
        // Example: a failure at attempt 2 relaunches with attempt 3, and a failure there reports
        // FAILED_CONNECT. Every retry passes initAuth as true, so syncChannelState runs on it even
        // if the first call skipped it.
        if (attempt < 3)
            initSendbird(attempt + 1, channelUrl, true)
        else
            handleInvokeError(InvokeError.FAILED_CONNECT)
    }

    // Reloads the channel state when the profile name no longer matches it.
    private suspend fun syncChannelState() {
        val state = channelState
        val result = connectUseCase.loadProfileName()
        // A failed profile-name load is only logged; the result is still turned into text and
        // compared below.
        result.exceptionOrNull()?.let { TvingLog.e(it) }
        val authState = result.asText()
        // The repository is called only when the text differs, so the same auth state twice
        // triggers no refresh.
        if (state.value.authState != authState) {
            state.value = chatRepository.refreshChannelState(authState)
        }
    }

    fun initSendbird(attempt: Int, channelUrl: String, initAuth: Boolean) {
        TvingLog.d(
            "sendbird",
            "Sendbird LiveChat Init $channelUrl"
        )
        // The handler gets any uncaught exception from both steps, so a failure in either one
        // leads to a retry.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ -> onUserConnected(attempt, channelUrl) }
        ) {
            loadChannelTitle(channelUrl)
            if (initAuth) syncChannelState()
        }
    }

    fun handleInvokeError(error: InvokeError) {
        TvingLog.d("sendbird", "invokeError: $error")
        // errorState is a StateFlow, so emitting the error it already holds does not notify
        // collectors again.
        viewModelScope.launch {
            errorState.emit(error)
        }
    }

    fun scheduleRefresh(timeMillis: Long) {
        viewModelScope.launch {
            // timeMillis is an absolute wall-clock time. For example, a value 5000 ms ahead waits
            // 5000 ms and then syncs, while a time already past skips the sync entirely.
            val millis = timeMillis - System.currentTimeMillis()
            if (millis >= 0L) {
                delay(millis)
                syncChannelState()
            }
        }
    }

    fun onMessageReceived(message: BaseMessage) {
        // refreshFlow has no replay, so a message emitted with no collector is dropped. Launching
        // the emit keeps the caller from waiting on slow collectors.
        viewModelScope.launch {
            refreshFlow.emit(message)
        }
    }

    override fun onCleared() {
        TvingLog.d("sendbird", "onClear ViewModel And Exit Channel")
        val manager = chatRepository.channelManager as EventRouter
        TvingLog.d("sendbird", "leave channel")
        val channel = manager.currentChannel
        if (channel != null) {
            val resultHandler = LeaveResultHandler()
            val request = LeaveChannelRequest(channel.url, 1)
            (channel.context.requestHandler as RequestDispatcher).queue()
                .send(true, request, LeaveChannelCallback(channel, resultHandler, 1))
        }
        // Cleared right after the leave request is queued, without waiting for
        // LeaveChannelCallback.
        manager.currentChannel = null
        // Drops the talk event handler from the SDK's handler registry
        val registry = ChatSdkCore.instance(true).handlers()
        // Removes the identifier from the internal map, or else from the channel and connection
        // maps. SdkWarnings.warn() runs when the internal or connection map held it. The
        // pendingJob reset is launched only when neither of those maps held it.
        if (registry.internalHandlers.remove("TVING_TALK_EVENT_HANDLER_IDENTIFIER") == null) {
            registry.channelHandlers.remove("TVING_TALK_EVENT_HANDLER_IDENTIFIER")
            if (registry.connectionHandlers.remove("TVING_TALK_EVENT_HANDLER_IDENTIFIER") == null) {
                viewModelScope.launch {
                    pendingJob = null
                }
                return
            }
            SdkWarnings.warn()
            return
        }
        SdkWarnings.warn()
    }
}
