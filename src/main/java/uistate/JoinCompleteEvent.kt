package uistate

/** The join-complete screen's one-time events: a message box, or a link to open. */
sealed class JoinCompleteEvent {
    data class ShowMessage(val content: MessageContent) : JoinCompleteEvent()
    data class OpenLink(val name: String, val url: String) : JoinCompleteEvent()

    data class MessageContent(val title: String, val message: String)
}
