package unnamed

/** ReceiverActionFunction 1: a search session; its connection's provider is released before its action item click is handled. */
class SearchSession(@JvmField val connection: SearchConnection, private val onAction: () -> Unit) {
    fun onActionItemClicked() = onAction()
}
