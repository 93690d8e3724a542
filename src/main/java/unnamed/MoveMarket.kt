package unnamed

/**
 * Action that carries the update URL for the market.
 */
data class MoveMarket(val updateUrl: String) : PlaybackActionBase()
