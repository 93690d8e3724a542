package unnamed

import com.ralromex.core.domain.prerelease.model.PrereleaseDetail

sealed interface PrereleaseUiState

/** No prerelease is shown yet. */
object PrereleaseIdleState : PrereleaseUiState

/** A prerelease is shown; [selectedItemId] is the picked item. */
data class PrereleaseContentState(val detail: PrereleaseDetail, val selectedItemId: String? = null) : PrereleaseUiState

/** The prerelease was cleared. */
object PrereleaseClearedState : PrereleaseUiState
