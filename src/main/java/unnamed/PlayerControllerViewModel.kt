package unnamed

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the player's controller: the screen lock, whether Chromecast is on, the popup the
 * controller shows, a counter that asks the controller to reload what it shows, whether the player
 * plays (its play/pause button), the next episode, and the actions its buttons ask of the player screen.
 */
@HiltViewModel
class PlayerControllerViewModel @Inject constructor() : ViewModel() {

    private val controllerLocked = MutableStateFlow(false)
    val isControllerLocked: StateFlow<Boolean> = controllerLocked.asStateFlow()

    private val chromecastOn = MutableStateFlow(false)
    val isChromecastOn: StateFlow<Boolean> = chromecastOn.asStateFlow()

    /** The popup on the controller (a dialog's content); null when none is shown. */
    val popup = MutableStateFlow<Any?>(null)

    /** Increased by [refresh]; the controller reloads its content on each new value. */
    val refreshCount = MutableStateFlow(0)

    fun updateControllerLock(locked: Boolean) {
        controllerLocked.value = locked
    }

    fun updateChromecastOn(isOn: Boolean) {
        chromecastOn.value = isOn
    }

    fun refresh() {
        refreshCount.value = refreshCount.value + 1
    }

    fun dismiss() {
        popup.value = null
    }

    /** The reactions the viewer picks on the controller, with the page and the content they are tracked under. */
    val reactions = kotlinx.coroutines.flow.MutableSharedFlow<Triple<ContentReaction, ContentDetailPage, EventContent?>>(extraBufferCapacity = 1)

    fun onReaction(reaction: ContentReaction, page: ContentDetailPage, content: EventContent?) {
        reactions.tryEmit(Triple(reaction, page, content))
    }

    /** Whether the player plays: the controller shows pause while it does, play otherwise. */
    val isPlaying = MutableStateFlow(false)

    /** The media code of the episode after the one on the player (its next-episode button plays it); null while there is none. */
    val nextEpisode = MutableStateFlow<String?>(null)

    /** The actions of the controller's buttons, which the player screen carries out. */
    val actions = kotlinx.coroutines.flow.MutableSharedFlow<ControllerAction>(extraBufferCapacity = 8)

    fun onAction(action: ControllerAction) {
        actions.tryEmit(action)
    }
}
