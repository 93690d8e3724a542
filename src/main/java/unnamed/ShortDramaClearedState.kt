package unnamed

/** The player is released: its video and subtitle views are detached. */
data object ShortDramaClearedState : Prepared
