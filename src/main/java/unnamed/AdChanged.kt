package unnamed

/** Player view events of the tracked ads ([PlayerViewManager.dispatch]). */
data class AdChanged(val ad: AdItem?)
