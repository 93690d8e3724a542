package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/**
 * What the live detail keeps of the last channel-list contents it showed (LiveDetailViewModel.contentsMeta):
 * the board's id, header and gate, whether the list was mapped as live, and whether a tab was selected and playable.
 */
data class ContentsMeta(
    val boardId: String,
    val header: BoardHeader?,
    val authGate: AuthGate?,
    val isLive: Boolean,
    val hasDefaultTab: Boolean,
)

/** One board's channel-list contents: its [meta] and the list [items] (the boards' bands, its tabs left out). */
data class LiveContents(val meta: ContentsMeta, val items: List<Any>)

/** The board's category tabs: the band models that are tabs. */
val MultiModel.tabs: List<CategoryTab>
    get() = bandModels.filterIsInstance<CategoryTab>()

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

/** Why the chat reconnect stops retrying (ReconnectingState.onConnectionFailed3): a null reason retries while attempts remain. */
interface StopRetryReason

/** A session error ended the reconnect (RetryPolicy.STOP): the connection goes to the disconnected state. */
object SessionErrorStop : StopRetryReason

/** The session was revoked while reconnecting: the connection logs out with [reason]. */
class SessionRevokedMarker(@JvmField val reason: TaskPriority) : StopRetryReason
