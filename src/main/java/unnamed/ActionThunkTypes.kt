package unnamed

/** The error dialog's state: whether the error it shows is an auth error (its confirm then says so). */
data class ErrorDialogState(val isAuthError: Boolean)

/** What a share button shares: its content. */
class ShareInfo(private val content: SharedContent) {
    fun content(): SharedContent = content
}

/** A shared content's kind and media code. */
class SharedContent(val contentType: RouteContentType, private val mediaCode: String) {
    fun mediaCode(): String = mediaCode
}

/** The agreements page: its URL and title. */
data class AgreementLinks(val url: String, val title: String)

/** A live channel as its row shows it: channel code, program name and the media code that plays. */
data class ChannelInfo(val channelCode: String, val programName: String, val mediaCode: String)

/** A live channel chosen from its row. */
data class ChannelSelected(val channelCode: String, val programName: String, val mediaCode: String)

/** A player bottom sheet's event: show the error dialog in [state] (UiEventHandler kind 21 sends it). */
data class SheetErrorDialogEvent(val state: ErrorDialogState)

