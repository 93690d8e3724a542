package unnamed

/** Reports the tab whose rows are being composed, so the list can record its scroll position and follow the tab. */
class EpisodeScrollObserver(private val onVisibleTabChange: (VodTab) -> Unit) {
    fun onItemVisible(tab: VodTab) = onVisibleTabChange(tab)
}
