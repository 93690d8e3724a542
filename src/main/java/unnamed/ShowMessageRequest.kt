package unnamed

import com.ralromex.core.ui.model.UiText

/** Asks the screen to show [message] to the user. */
data class ShowMessageRequest(val message: UiText) : NavigationEvent()
