package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive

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
