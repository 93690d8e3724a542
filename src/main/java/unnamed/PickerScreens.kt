// The picker list that WebActionHandler's kinds 5, 6 and 7 serve (and kind 9's paging): its state, its events, its
// view model and the compact and expanded fragments that show it.
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.ralromex.core.ui.model.UiText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The picker's items, the one selected, and a message to show once as a toast. */
data class PickerUiState(
    val items: List<Any?> = emptyList(),
    val selected: Any? = null,
    val toastMessage: UiText? = null,
)

/** What the picker screen tells its view model. */
sealed interface PickerEvent

/** The toast was shown: its message is cleared so it does not show again. */
object ToastConsumed : PickerEvent

/** The list settled on [item]. */
data class SelectItemEvent(val item: Any?) : PickerEvent

/** A paged list reached its end and asks for the next page. */
object LoadNextPage

/** Whether the list has another page to load. */
data class PagingInfo(val hasNextPage: Boolean)

class PickerViewModel : ViewModel() {
    private val state = MutableStateFlow(PickerUiState())
    val uiState: StateFlow<PickerUiState> = state

    fun onEvent(event: PickerEvent) {
        when (event) {
            ToastConsumed -> state.update { it.copy(toastMessage = null) }
            is SelectItemEvent -> state.update { it.copy(selected = event.item) }
        }
    }
}

/** The picker on a compact screen. */
class CompactPickerFragment : Fragment() {
    val viewModel: PickerViewModel by viewModels()
}

/** The picker on an expanded screen. */
class ExpandedPickerFragment : Fragment() {
    val viewModel: PickerViewModel by viewModels()
}
