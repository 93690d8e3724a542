package unnamed

import com.ralromex.core.domain.prerelease.model.PrereleaseDetail

// Variant 15: the prerelease player.

sealed interface PrereleaseEvent

/** A prerelease's detail arrived: it is shown. */
data class PrereleaseDetailReceived(val detail: PrereleaseDetail) : PrereleaseEvent

/** A detail that is not shown. */
object PrereleaseDetailIgnored : PrereleaseEvent

/** An item of the shown prerelease was picked. */
data class PrereleaseItemSelected(val itemId: String?) : PrereleaseEvent

/** A refresh request: the state stays as it is. */
object PrereleaseRefreshed : PrereleaseEvent

/** The prerelease is cleared from the screen. */
object PrereleaseCleared : PrereleaseEvent
