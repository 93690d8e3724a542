package unnamed

/** A shorts item picked on one screen for another, by its id. */
data class SelectedShortsItem(val id: String)
