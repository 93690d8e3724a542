package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation

/**
 * The playback controls' view model (SuspendTaskLambda3 kinds 15-19, DispatchLambda5 kind 12,
 * SuspendBlockRunner, DelayedErrorReporter): the message and dialog shown over the player, the
 * taps on the controls (each restarts the auto-hide timer and is logged through [tracker]), and
 * the navigation they lead to.
 */
class PlaybackViewModel(
    val tracker: PlaybackTracker,
    val settings: AutoplaySettingsStore,
    val refresher: DetailRefresher,
) : ViewModel() {
    val messageState = MutableStateFlow<Any?>(null)
    val dialogState = MutableLiveData<Any?>()
    val actionEvents = MutableSharedFlow<Any?>()
    val navigationEvents = MutableSharedFlow<Any?>()

    /** Whether the controls show; AutoHideTask hides them when no tap came for a while. */
    val controlsVisible = MutableStateFlow(true)
    var autoHideJob: Job? = null

    private val info = MutableStateFlow(PlaybackLogInfo(0, null, null, null, null, emptyList(), null))

    fun playbackInfo(): PlaybackLogInfo = info.value

    /** Shows [message] again as the player's message (the error reporter's retry). */
    fun retry2(message: String?) {
        messageState.value = message
    }
}

/** The playing item as the playback logs record it: its position in [items] and its codes. */
data class PlaybackLogInfo(
    val index: Int,
    val contentId: String?,
    val contentType: String?,
    val programId: String?,
    val episodeId: String?,
    val items: List<Any?>,
    val source: Any?,
)

/** Logs the playback controls' taps through [logger]. */
class PlaybackTracker(@JvmField val logger: ActionLogger) {
    companion object {
        /** The playback info as it is when the log is written (later changes don't alter the log). */
        @JvmStatic
        fun snapshot(info: PlaybackLogInfo): PlaybackLogInfo = info.copy(items = info.items.toList())
    }
}

/** The player settings the controls read: whether autoplay is on. */
class AutoplaySettingsStore(val autoplay: SettingState<Boolean>)

/** One stored setting and its current value. */
class SettingState<T>(val state: StateFlow<T>)

/** Called once when a refresh ends, whether it succeeded or failed. */
fun interface CompletionCallback {
    fun invoke()
}

/** Hides the playback controls after a quiet period; PlaybackViewModel cancels it on each tap. */
class AutoHideTask(
    private val viewModel: PlaybackViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(AUTO_HIDE_MILLIS)
        viewModel.controlsVisible.value = false
    }

    private companion object {
        const val AUTO_HIDE_MILLIS = 3_000L
    }
}
