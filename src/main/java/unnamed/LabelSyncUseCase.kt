package unnamed

/*
 * What the watch-history label screen's view model (LabelSyncViewModel) works through: the label
 * sync, the floating web view it opens a content in, the click log it builds and where it sends it.
 */

/**
 * Syncs a content's label (LabelSyncViewModel.syncLabel). Named apart from ReservationUseCase (the
 * merged class of other shapes). No label API stands in the tree, so a sync reports the content id
 * back as synced.
 */
class LabelSyncUseCase {
    suspend fun fetchLabel(id: String): Result<String> = Result.success(id)
}
