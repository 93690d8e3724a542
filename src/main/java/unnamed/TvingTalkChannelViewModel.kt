package unnamed

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import com.ralromex.logger.TvingLog

/** A Tving Talk channel was chosen: the view model joins [channel]. */
data class TalkChannelEvent(val channel: Any?) : TvingTalkHandlerEvent

/** A value typed or picked on the channel screen (a reaction, a heart count...). */
data class TalkValueEvent(val value: Any?) : TvingTalkHandlerEvent

/** Text typed into the channel's input field. */
data class InputEvent(val input: String?) : TvingTalkHandlerEvent

/** Asks the view model to send [message] to the channel. */
data class LaunchEvent(val message: String?) : TvingTalkHandlerEvent

/**
 * The Tving Talk channel screen's view model: the channel that is open, its messages, the typed
 * input, and the polling that stands in for the chat connection while it is down
 * ([ReceiverEventAdapter] kind 25 routes the screen's handler events here).
 */
class TvingTalkChannelViewModel(
    val repository: TalkChatRepository = TalkChatRepository(),
) : ViewModel() {
    val channel = MutableStateFlow<Any?>(null)
    val selectedIndex = MutableStateFlow(0)
    val messages = MutableStateFlow<List<StoredChatMessage>>(emptyList())
    val input = MutableStateFlow("")
    val lastValue = MutableStateFlow<Any?>(null)
    val isPolling = MutableStateFlow(false)

    /** The running fallback poll; set while the chat connection is down. */
    var pollingJob: Job? = null

    fun handleValue(value: Any?) {
        lastValue.value = value
    }

    fun handleInput(input: String?) {
        this.input.value = input ?: ""
    }

    /** Joins [newChannel] and loads what it holds. */
    fun joinChannel(newChannel: Any?) {
        channel.value = newChannel
        refreshMessages()
    }

    fun refreshMessages() {
        messages.value = repository.fetchMessages()
    }

    /** Sends [message] (a heart count when it is a number) and reloads the list. */
    fun send(message: String?) {
        val count = message?.toIntOrNull()
        if (count != null) repository.sendHeartBeat(count)
        input.value = ""
        refreshMessages()
    }

    suspend fun poll() {
        isPolling.value = true
        try {
            while (kotlin.coroutines.coroutineContext.isActive) {
                refreshMessages()
                delay(POLLING_INTERVAL_MS)
            }
        } finally {
            isPolling.value = false
        }
    }

    fun stopPolling() {
        pollingJob = null
        isPolling.value = false
        refreshMessages()
    }

    companion object {
        const val POLLING_INTERVAL_MS = 5_000L
    }
}

/** Joins or updates the channel: (channel, viewModel) for a chosen channel, (viewModel, channel) for an update. */
class ChannelBlock private constructor(
    private val viewModel: TvingTalkChannelViewModel,
    private val channel: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(channel: Any?, viewModel: TvingTalkChannelViewModel, completion: Continuation<*>?) : this(viewModel, channel, 0)
    constructor(viewModel: TvingTalkChannelViewModel, channel: Any?, completion: Continuation<*>?, kind: Int) : this(viewModel, channel, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) viewModel.joinChannel(channel) else {
            viewModel.channel.value = channel
            viewModel.refreshMessages()
        }
    }
}

class IndexBlock(
    private val viewModel: TvingTalkChannelViewModel,
    private val index: Int,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedIndex.value = index
    }
}

/** Polls the channel until cancelled (the chat connection is down). */
class PollingBlock(
    private val viewModel: TvingTalkChannelViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.poll()
    }
}

/** The chat connection is back: the poll's state is cleared and the list read once more. */
class StopBlock(
    private val viewModel: TvingTalkChannelViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stopPolling()
    }
}

/** Logs a failure of the stop work; the view model keeps its state. */
class StopErrorHandler(
    private val viewModel: TvingTalkChannelViewModel,
    private val kind: Int,
) : CoroutineExceptionHandler {
    override val key: CoroutineContext.Key<*> get() = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        TvingLog.e(exception)
    }
}

class TalkLaunchBlock(
    private val viewModel: TvingTalkChannelViewModel,
    private val event: LaunchEvent,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.send(event.message)
    }
}
