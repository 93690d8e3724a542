package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/*
 * What StateMachineLambda2's kinds work with: a setting's change (kind 0), the player controls they
 * hide (kinds 4 and 5), the multi-view channel list (kind 11) and the sort request (kinds 15, 16).
 */

/** Hands a setting's new value to its setter (kind 0 runs it through SettingsRepository.applySetting). */
class SettingsUpdateBlock(
    completion: Continuation<*>?,
    private val repository: SettingsRepository,
    private val setter: (Any?) -> Any?,
    private val value: Boolean,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = setter(value)
}

/** Player controls that a task hides (the ad start, the auto-hide delay). Named apart from the chat Controller. */
interface ControlsVisibility {
    fun hide()
}

/** Hides the controls when an ad starts playing, while [enabled]. */
class Controller2(private val enabled: Boolean, private val controls: ControlsVisibility) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (enabled && value) controls.hide()
    }
}

/** A channel of the multi-view list: its id and whether it is picked. */
data class MultiViewChannel(val id: String, val isSelected: Boolean)

/** The multi-view channel list: at most two channels are picked; a third pick sends the limit event. */
class ListViewModel : ViewModel() {
    val items = MutableStateFlow<List<MultiViewChannel>>(emptyList())
    val events = MutableSharedFlow<Any>()
}

/** A list's sort change: the sort key, the order ("frequencyDesc" or "frequencyAsc") and the page to load. */
data class UpdateConfiguration(val sortKey: String, val sortOrder: String, val page: Int)
