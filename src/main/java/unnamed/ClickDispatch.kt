package unnamed

// The parts that ChannelCards' composables call: the download menu's rows, the wish history grid's effects and
// content, the shorts call-to-action buttons' handlers and icon, and the list bottom padding that screens share.

/** A download menu row's tap: hands its action to onAction. */
class ClickDispatch(private val kind: Int, private val onAction: (DownloadMenuAction) -> Unit, private val action: DownloadMenuAction) : () -> Unit {
    override fun invoke() = onAction(action)
}
