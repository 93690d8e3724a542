package unnamed

/** What the watch-history label screen asks its view model to do. */
sealed interface WatchHistoryAction {
    data object Reload : WatchHistoryAction
    data class ItemClick(val item: MenuModel) : WatchHistoryAction
    data class EnableLabel(val id: String, val selected: Boolean?) : WatchHistoryAction
    data class DisableLabel(val id: String, val selected: Boolean?) : WatchHistoryAction
}
