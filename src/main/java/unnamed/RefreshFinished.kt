package unnamed

/** The pull-to-refresh is over. */
object RefreshFinished : Action
