package unnamed

import com.ralromex.core.ui.model.UiText

// The picker list that WebActionHandler's kinds 5, 6 and 7 serve (and kind 9's paging): its state, its events, its
// view model and the compact and expanded fragments that show it.

/** The picker's items, the one selected, and a message to show once as a toast. */
data class PickerUiState(
    val items: List<Any?> = emptyList(),
    val selected: Any? = null,
    val toastMessage: UiText? = null,
)
