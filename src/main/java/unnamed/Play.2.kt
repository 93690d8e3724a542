package unnamed

/**
 * Carries the item to play.
 */
data class Play(val item: TitledDataHolder2) : ItemAction
