package unnamed

/**
 * The class R8 merged several small policies into; [kind] says which one an instance is.
 * Kind 20 is the live detail's contents mapper (SwitchingProvider's `new RetryPolicy(20)`).
 */
class RetryPolicy(@JvmField val kind: Int) {
    constructor() : this(0)

    /**
     * The live detail's contents of [streams]: the first board gives the meta (an empty list fails),
     * every board's bands except its tabs become the list items, in board order.
     */
    fun map(streams: List<MultiModel>, isLive: Boolean, hasDefaultTab: Boolean): Result<LiveContents> = runCatching {
        val board = streams.first()
        val meta = ContentsMeta(board.id, board.scrollHeader, board.authGate, isLive, hasDefaultTab)
        LiveContents(meta, streams.flatMap { stream -> stream.bandModels.filterNot { it is CategoryTab } })
    }

    companion object {
        /** The chat reconnect's stop reason for a session error (ReconnectingState.onSessionError): retrying ends at once. */
        @JvmField
        val STOP: StopRetryReason = SessionErrorStop
    }
}
