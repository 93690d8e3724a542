package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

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
