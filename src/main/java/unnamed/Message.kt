/*
 * Wraps displayable UI text as a ResultState.
 */
package unnamed

import com.ralromex.core.ui.model.UiText

data class Message(
    val text: UiText,
) : ResultState
