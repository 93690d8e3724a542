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
