@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** What the talk room's controls ask for. */
sealed class TalkScreenAction {
    data object JumpToLatest : TalkScreenAction()
    data object CloseOverlay : TalkScreenAction()
    data object InputDismissed : TalkScreenAction()
    data class OpenGate(val index: Int) : TalkScreenAction()
}
